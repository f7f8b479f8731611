/*
 * Reads or changes a single bit of a byte, short or int by position, where position 0 is the
 * lowest bit.
 */
package com.brarevia.op.merchant.util;

public class ByteTool
{

	public static int getBit(byte data, int pos)
	{
		// The mask keeps only bit pos and the unsigned shift moves it to bit 0, so the result is 0
		// or 1, e.g. data 0b0100, pos 2 gives (4 & 4) >>> 2 = 1.
		return (((1 << pos) & data) >>> pos);
	}

	public static int getBit(short data, int pos)
	{
		return (((1 << pos) & data) >>> pos);
	}

	public static int getBit(int data, int pos)
	{
		// The unsigned shift matters at pos 31: the masked value is negative, and >>> still yields
		// 1 rather than -1.
		return (((1 << pos) & data) >>> pos);
	}

	// 将var的第pos位设置为value
	public static int setBit(int var, boolean value, int pos)
	{
		// Setting ORs in the bit; clearing ANDs with its inverse, e.g. var 10, pos 1, false gives
		// ~2 & 10 = 8, and var 5, pos 1, true gives 7.
		return value ? ((1 << pos) | var) : (pos == 31 ? 0x7FFFFFFF & var : (~(1 << pos) & var));
	}

	public static short setBit(short var, boolean value, int pos)
	{
		return value ? (short) ((1 << pos) | var) : (short) (pos == 15 ? (var & 0x7FFF) : (~(1 << pos) & var));
	}

	public static byte setBit(byte var, boolean value, int pos)
	{
		return value ? (byte) ((1 << pos) | var) : (byte) (pos == 7 ? (var & 0x7F) : (~(1 << pos) & var));
	}

}
