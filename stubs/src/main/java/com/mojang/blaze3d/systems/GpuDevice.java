// Stand-in for Blaze3D's GpuDevice: the graphics device, by vendor and renderer name.
package com.mojang.blaze3d.systems;

public interface GpuDevice {
	String getVendor();

	String getRenderer();
}
