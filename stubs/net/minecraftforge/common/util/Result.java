// Stand-in for Forge.
package net.minecraftforge.common.util;

public enum Result { DEFAULT, DENY }
