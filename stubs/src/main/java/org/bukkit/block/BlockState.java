// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.material.*;

public class BlockState {
	private MaterialData data;

	public MaterialData getData() { return data; }
	public void setData(MaterialData data) { this.data = data; }
}
