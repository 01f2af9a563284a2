// Stand-in for the Bukkit API.
package org.bukkit.util;

/** Unlike the API's, multiply and normalize return a new vector. */
public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public Vector multiply(double factor) { return new Vector(x * factor, y * factor, z * factor); }
	public Vector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }
}
