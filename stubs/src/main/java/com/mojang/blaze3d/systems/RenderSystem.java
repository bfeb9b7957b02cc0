// Stand-in for Blaze3D's RenderSystem: gives the (stand-in) graphics device; nothing is rendered.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	private static final GpuDevice DEVICE = new GpuDevice() {
		@Override
		public String getVendor() {
			return "Stand-in";
		}

		@Override
		public String getRenderer() {
			return "Stand-in Renderer";
		}
	};

	public static GpuDevice getDevice() {
		return DEVICE;
	}
}
