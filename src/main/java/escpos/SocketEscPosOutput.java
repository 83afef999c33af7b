/*
 * Writes ESC/POS output straight to a TCP socket's streams, with no buffering in this class.
 */
package escpos;

import java.io.IOException;
import java.net.Socket;

public final class SocketEscPosOutput extends EscPosOutput
{
	public Socket socket;

	@Override
	public final void setConnection(Object o)
	{
		this.socket = (Socket) o;
	}

	@Override
	public final void writeCommands(int... commands) throws IOException
	{
		for (int c : commands)
		{
			// Each int is written as one byte, the low 8 bits, per OutputStream.write.
			socket.getOutputStream().write(c);
		}
	}

	@Override
	public final void writeText(String text) throws IOException
	{
		byte[] b = text.getBytes();
		socket.getOutputStream().write(b);
	}

	@Override
	public final void writeBytes(byte... commands) throws IOException
	{
		socket.getOutputStream().write(commands);
	}

	@Override
	public final void close() throws IOException
	{
		socket.close();
	}

	@Override
	public final Boolean readStatus() throws IOException
	{
		for (int x : ESC_POS_READ_STATUS)
		{
			socket.getOutputStream().write(x);
		}

		// Blocks until one status byte arrives. End of stream gives false; otherwise the result is
		// true when bit 0x08 is clear, so 0x12 gives true and 0x1A gives false.
		int i = socket.getInputStream().read();
		if (i == -1)
		{
			return false;
		}

		return (i & 0x08) == 0;
	}
}
