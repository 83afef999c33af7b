/*
 * Defines ESC/POS command sequences and a transport-neutral printer output. Subclasses supply
 * connection handling and raw writes, while printBitmap and printQrCode build whole images and QR
 * codes from those writes. Callers attach a connection first, then write commands, text or bytes,
 * and close when done. Any write may fail with IOException, which is left to the caller.
 */
package escpos;

import android.graphics.Bitmap;

import java.io.IOException;

import app.printer2.PrinterException;

import org.apache.commons.lang3.ArrayUtils;

public abstract class EscPosOutput
{
	public static final int ESC_POS_BARCODE_UPCA = 0x00;
	public static final int ESC_POS_BARCODE_UPCE = 0x01;
	public static final int ESC_POS_BARCODE_EAN13 = 0x02;
	public static final int ESC_POS_BARCODE_EAN8 = 0x03;
	public static final int ESC_POS_BARCODE_CODE39 = 0x04;
	public static final int ESC_POS_BARCODE_ITF = 0x05;
	public static final int ESC_POS_BARCODE_CODABAR = 0x06;

	public static final int FF = 0x0C;
	public static final int ESC = 0x1B;
	public static final int GS = 0x1D;
	public static final int NUL = 0x00;
	public static final int LF = 0x0A;
	public static final int EOT = 0x04;
	public static final int DLE = 0x10;
	public static final int DC1 = 0x11;
	public static final int ACK = 0x06;
	public static final int SP = 0x14;

	public static final int[] INIT = new int[] {ESC, 0x40};
	public static final int[] CUT_PAPER = new int[] {ESC, 0x6D};
	public static final int[] BEFORE_CUT_PAPER_USB = new int[] {ESC, 0x64, 0x06};
	public static final int[] CUT_PAPER_USB = new int[] {ESC, 0x69};
	public static final int[] BOLD_MODE_ON = new int[] {ESC, 0x45, 0x01};

	public static final int[] BOLD_MODE_OFF = new int[] {ESC, 0x45, 0x00};
	public static final int[] REVERSE_MODE_ON = new int[] {GS, 0x42, 0x01};
	public static final int[] REVERSE_MODE_OFF = new int[] {GS, 0x42, 0x00};

	public static final int[] ALIGN_LEFT = new int[] {ESC, 0x61, 0x30};
	public static final int[] ALIGN_CENTER = new int[] {ESC, 0x61, 0x31};
	public static final int[] ALIGN_RIGHT = new int[] {ESC, 0x61, 0x32};

	public static final int[] SELECT_BIT_IMAGE_MODE = new int[] {ESC, 0x2A, 0x21};

	public static final int[] SELECT_PAGE_MODE = new int[] {ESC, 0x4C};
	public static final int[] SELECT_STANDARD_MODE = new int[] {ESC, 0x53};

	public static final int[] SET_LINE_SPACING_18 = new int[] {ESC, 0x33, 0x12};
	public static final int[] SET_LINE_SPACING_24 = new int[] {ESC, 0x33, 0x18};
	public static final int[] SET_LINE_SPACING_30 = new int[] {ESC, 0x33, 0x1E};
	public static final int[] SET_LINE_SPACING_DEFAULT = new int[] {ESC, 0x32};

	public static final int[] NORMAL_HEIGHT = new int[] {GS, 0x21, 0x00};
	public static final int[] DOUBLE_HEIGHT = new int[] {GS, 0x21, 0x01};
	public static final int[] DOUBLE_WIDTH = new int[] {GS, 0x21, 0x10};
	public static final int[] DOUBLE_HEIGHT_DOUBLE_WIDTH = new int[] {GS, 0x21, 0x11};

	public static final int[] ESC_OPEN_DRAWER = new int[] {ESC, 0x70, 0x30, 0x37, 0x79};
	public static final int[] ESC_POS_READ_STATUS = new int[] {DLE, EOT, 0x01};

	/**
	 * Takes the transport as a plain Object; each subclass decides which type it accepts.
	 */
	public abstract void setConnection(Object o) throws PrinterException;

	/**
	 * EscPosPrinter treats a false result as a failed print.
	 */
	public abstract Boolean readStatus() throws IOException;

	public abstract void writeCommands(int... commands) throws IOException;

	public abstract void writeText(String text) throws IOException;

	public abstract void writeBytes(byte... bytes) throws IOException;

	public abstract void close() throws IOException;

	/**
	 * Rasterises the bitmap in horizontal bands 24 dots tall, with one bit-image command per band.
	 * Pixels are first copied into a rows-by-columns array, so pixels[y][x] is the pixel at column
	 * x, row y. Line spacing is set to 24 so consecutive bands touch, then set to 30 afterwards.
	 */
	public final void printBitmap(Bitmap bitmap) throws IOException
	{
		writeCommands(LF);

		int[][] pixels = new int[bitmap.getHeight()][bitmap.getWidth()];
		for (int i = 0; i < pixels.length; i++)
		{
			for (int j = 0; j < pixels[i].length; j++)
			{
				pixels[i][j] = bitmap.getPixel(j, i);
			}
		}

		writeCommands(SET_LINE_SPACING_24);
		for (int y = 0; y < pixels.length; y += 24)
		{
			writeCommands(SELECT_BIT_IMAGE_MODE);
			// The band width is sent as two bytes, low byte first: a 384-pixel row sends 128 and
			// then 1.
			writeBytes(new byte[] {(byte) (0x00ff & pixels[y].length), (byte) ((0xff00 & pixels[y].length) >> 8)});
			for (int x = 0; x < pixels[y].length; x++)
			{
				// Each column of a band takes three bytes of eight vertical dots, with the top dot
				// in the most significant bit.
				byte[] fragment = new byte[3];
				for (int i = 0, k = y; k < y + 24 && i < fragment.length; i++, k += 8)
				{
					byte b = 0;
					for (int t = 0; t < 8; t++)
					{
						// Rows past the bottom of the bitmap stay white; with height 50, the band
						// starting at row 48 holds only rows 48 and 49.
						if (k + t < pixels.length)
						{
							int c = pixels[k + t][x];
							boolean black = ((c >> 24) & 0xff) == 0xff && (0.299 * ((c >> 16) & 0xff) + 0.587 * ((c >> 8) & 0xff) + 0.114 * (c & 0xff)) < 127; // alpha 100% && B/W true color
							b |= (byte) ((black ? 1 : 0) << (7 - t));
						}
					}
					fragment[i] = b;
				}
				writeBytes(fragment);
			}
			writeCommands(LF);
		}
		writeCommands(SET_LINE_SPACING_30);
	}


	/**
	 * Sends the QR setup commands in order, then stores the data and prints it, so the final print
	 * command outputs the symbol that was just stored.
	 */
	public final void printQrCode(String data) throws IOException
	{
		// The store command's length counts the 3 bytes 0x31 0x50 0x30 plus the data. For example,
		// 300 bytes give len=303, pL=47, pH=1. data.getBytes() uses the platform charset, so the
		// length is taken from the encoded bytes rather than from length().
		byte[] bytes = data.getBytes();
		int len = bytes.length + 3;
		int pL = len % 256;
		int pH = len / 256;

		writeBytes((byte) GS, (byte) 0x28, (byte) 0x6B, (byte) 0x04, (byte) 0x00, (byte) 0x31, (byte) 0x41, (byte) 0x32, (byte) 0x00);  // Select model 2
		writeBytes((byte) GS, (byte) 0x28, (byte) 0x6B, (byte) 0x03, (byte) 0x00, (byte) 0x31, (byte) 0x43, (byte) 0x05); // Module size: 5
		writeBytes((byte) GS, (byte) 0x28, (byte) 0x6B, (byte) 0x03, (byte) 0x00, (byte) 0x31, (byte) 0x45, (byte) 0x31); // Error correction level
		// The store header and the encoded data are joined into one array and sent in a single
		// write.
		writeBytes(ArrayUtils.addAll(new byte[] {(byte) GS, (byte) 0x28, (byte) 0x6B, (byte) (pL & 0xFF), (byte) (pH & 0xFF), (byte) 0x31, (byte) 0x50, (byte) 0x30}, bytes));
		// Store the data in the symbol storage area
		writeBytes((byte) GS, (byte) 0x28, (byte) 0x6B, (byte) 0x03, (byte) 0x00, (byte) 0x31, (byte) 0x51, (byte) 0x30);  // Print symbol data
	}

}
