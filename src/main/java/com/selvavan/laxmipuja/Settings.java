/*
 * Stores one flag, soundEnabled, as the text true or false on the first line of a file named
 * .ShivPuja, resolved against the working directory. load() and save() ignore every I/O failure. A
 * missing or unreadable file leaves the flag at its current value, and a failed save is lost
 * without notice.
 */
package com.selvavan.laxmipuja;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	public static boolean soundEnabled = true;
	public static final String file = ".ShivPuja";

	static final int NORMAL = 0;
	static final int SHIV_MANTRA = 1;
	static final int SHIV_FLOWRES = 2;
	static final int SHIV_MILK = 3;
	static final int SHIV_BLESSING = 4;

	public static int shiva_state = NORMAL;

	public static void load() {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			// parseBoolean gives true only for "true" in any letter case; an empty file yields a
			// null line and so false.
			soundEnabled = Boolean.parseBoolean(in.readLine());

		}

		catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
	}

	public static void save() {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");

		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
}
