/*
 * Adapts EscPosOutput to a UsbConnection supplied through setConnection, which must be called
 * before any write, read or close. Every write goes straight to the connection with no buffering.
 */
package escpos;

import java.io.IOException;

/**
 * ESC/POS output written to a USB printer through its UsbConnection.
 */
public final class UsbEscPosOutput extends EscPosOutput
{
	public final int lineWidth;
	public UsbConnection connection;

	public UsbEscPosOutput(int lineWidth)
	{
		this.lineWidth = lineWidth;
	}

	@Override
	public final void setConnection(Object o)
	{
		// Any object other than a UsbConnection throws ClassCastException.
		this.connection = (UsbConnection) o;
	}

	@Override
	public final void writeCommands(int... commands) throws IOException
	{
		byte[] bytes = new byte[commands.length];
		for (int i = 0; i < commands.length; i++)
		{
			// Each int keeps only its low 8 bits, so 0x1B stays 0x1B and 256 becomes 0.
			bytes[i] = (byte) commands[i];
		}
		connection.write(bytes);
	}

	@Override
	public final void writeText(String text) throws IOException
	{
		// Uses the platform default charset, not a printer code table.
		connection.write(text.getBytes());
	}

	@Override
	public final void writeBytes(byte... bytes) throws IOException
	{
		connection.write(bytes);
	}

	@Override
	public final void close()
	{
		connection.close();
	}

	@Override
	public final Boolean readStatus() throws IOException
	{
		writeCommands(ESC_POS_READ_STATUS);
		int i = connection.read();
		// No input endpoint or no reply both come back as -1 and are reported as false.
		if (i == -1)
		{
			return false;
		}
		// Bit 0x08 clear in the status byte means OK, as on the socket output.
		return (i & 0x08) == 0;
	}
}
