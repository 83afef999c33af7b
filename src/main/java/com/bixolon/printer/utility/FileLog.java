/*
 * Appends plain-text log lines to one fixed file in the root of external storage and dumps raw
 * bytes to timestamp-named .bin files there. println checks its input and the storage state,
 * creates the log file on first use and hands off to writeFile. writeFile formats the line with
 * getLog and appends it.
 */
package com.bixolon.printer.utility;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLog {

	private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath().concat("/BixolonPrinterLog.txt");
	
	public static void createBinaryFile(byte[] data) {

		final DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		
		// The name has one-second resolution and the stream opens in append mode, so two calls
		// within the same second add to the same file.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath().concat("/")
				.concat(FORMATTER.format(new Date(System.currentTimeMillis()))).concat(".bin");
		
		File file = new File(path);
		FileOutputStream fos = null;
		
		try {
			fos = new FileOutputStream(file, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		
		try {
			fos.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			try {
				fos.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return;
		}
		
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static byte[] getLog(String tag, String message) {
		
		final DateFormat FORMATTER = new SimpleDateFormat("MM-dd HH:mm:ss.SSSZ", Locale.getDefault());
		
		StringBuffer sb = new StringBuffer(FORMATTER.format(new Date(System.currentTimeMillis())));
		sb.append(": ").append(tag);
		// The number comes from the frame at index 2 of the current thread's stack trace, so it
		// depends on how deep getLog sits in the call chain.
		sb.append("(").append(Thread.currentThread().getStackTrace()[2].getLineNumber()).append("): ");
		sb.append(message);
		sb.append("\n");
		
		return sb.toString().getBytes();
	}
	
	public static int println(String tag, String message) {

		// Returns -1 for null or empty text, unmounted storage or any create or write failure; on
		// success it returns the message's character count, not the number of bytes written.
		if( message == null || message.length() == 0 )
			return -1;
		
		if( !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) )
			return -1;
		
		File file = new File(PATH);
		boolean fileCreated;
		
		if( file.exists() ) {
			if( FileLog.writeFile(file, tag, message) ) {
				return message.length();
			} else {
				return -1;
			}
		} else {
			try {
				// createNewFile returns false if the file already exists, for example when it
				// appeared after the exists check, and that case is reported as -1.
				fileCreated = file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return -1;
			}
			
			if( fileCreated ) {
				if( FileLog.writeFile(file, tag, message) ) {
					return message.length();	
				}
				else
					return -1;
			}
			else
				return -1;
		}
	}
	
	private static boolean writeFile(File file, String tag, String message) {

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		
		try {
			fos.write(getLog(tag, message));
		} catch (IOException e) {
			e.printStackTrace();
			try {
				fos.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return false;
		}
		
		// A failed close also counts as failure here, unlike in createBinaryFile.
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
}
