// Stand-in for Forge.
package net.minecraftforge.common.util;

public enum Result { ALLOW, DEFAULT, DENY }
