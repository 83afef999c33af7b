/*
 * Abstract Mifare contactless card driver. newInstance picks the concrete class by adding the
 * Device enum name to this class's name, and the SDK singleton builds it. The size constants give
 * the card layout: S50 and S70 cards have 4-byte IDs, 16-byte blocks and 4 blocks per sector, and
 * Ultralight cards have 7-byte IDs. The block and value methods take a block address and a key
 * argument k, so the normal order is open, detect the card, set its type, load keys, read or
 * write, then halt and close.
 */
package com.quarovel.device;

import java.lang.reflect.InvocationTargetException;

public abstract class Mifare {

	/**
	 * Each constant's name becomes part of a class name, so adding a device means adding a class
	 * whose name is this class's name followed by the constant's name.
	 */
	public enum Device {
		RF400U;
	}

	public enum CardType {
		S50, S70, Ultralight;
	}

	public enum KeyType {
		KeyA, KeyB
	}

	protected static final int Sx0_ID_SIZE = 4;
	protected static final int Sx0_BLOCK_SIZE = 16;
	protected static final int Sx0_BLOCKS_PER_SECTOR = 4;
	/**
	 * 16 bytes per block times 4 blocks gives a 64-byte sector.
	 */
	protected static final int Sx0_SECTOR_SIZE = Sx0_BLOCK_SIZE
			* Sx0_BLOCKS_PER_SECTOR;
	protected static final int UL_ID_SIZE = 7;
	/**
	 * An Ultralight sector is treated as one 16-byte block.
	 */
	protected static final int UL_SECTOR_SIZE = Sx0_BLOCK_SIZE;

	public static final int S50_ID_SIZE = Sx0_ID_SIZE;
	public static final int S50_BLOCK_SIZE = Sx0_BLOCK_SIZE;
	public static final int S50_SECTOR_COUNT = 16;

	public static final int S70_ID_SIZE = Sx0_ID_SIZE;
	public static final int S70_BLOCK_SIZE = Sx0_BLOCK_SIZE;
	public static final int S70_SECTOR_COUNT = 32;

	/**
	 * Access bits, value-block values and sector keys are 4, 4 and 6 bytes long. A key array
	 * passed to loadSecKey or encrypt is expected to hold KEY_SIZE bytes.
	 */
	public static final int ACCESS_SIZE = 4;
	public static final int VALUE_SIZE = 4;
	public static final int KEY_SIZE = 6;

	/**
	 * start from 0
	 * 4 blocks per sector
	 */
	public static final int KEY_BLOCK = 3;

	/**
	 * how many blocks are used to save data per sector
	 */
	public static final int READABLE_BLOCKS_PER_SECTOR = 4;

	public static Mifare newInstance(final Device d) 
			throws ClassNotFoundException, 
			IllegalAccessException, 
			NoSuchMethodException, 
			InvocationTargetException {
		// Example: with RF400U the name becomes com.quarovel.device.MiFareRF400U spelled as Mifare
		// plus RF400U, that is com.quarovel.device.MifareRF400U, and a missing class of that name
		// surfaces from the SDK.
		StringBuilder clzName = new StringBuilder();
		clzName.append(Mifare.class.getName());
		clzName.append(d.toString());
		return (Mifare)SDK.getInstance()
				.newInstance(clzName.toString());
	}

	public abstract void open();

	public abstract void close();

	public abstract void reset();

	public abstract void detectCard();

	public abstract void setCardType(final CardType t);

	public abstract byte[] getCardID();

	public abstract void loadSecKey(final KeyType t, final int addr,
			final byte[] key);

	/**
	 * Returns one block's bytes, which is S50_BLOCK_SIZE (16) for S50 and S70 cards.
	 */
	public abstract byte[] readBlock(final int addr, final int k);

	public abstract void writeBlock(final int addr, final int k,
			final byte[] data);

	public abstract int getValue(final int addr, final int k);

	public abstract void initValue(final int addr, final int k, final int value);

	public abstract void increment(final int addr, final int k, final int value);

	public abstract void decrement(final int addr, final int k, final int value);

	public abstract void encrypt(final int addr, final byte[] key,
			final byte[] src, final byte[] dst);

	public abstract void halt();

	public abstract byte[] getPkgWrite();

	public abstract byte[] getPkgRead();

}
