// Stand-in for the Minecraft server's console: starts the stand-in server with one plugin jar and
// reads "join NAME", "op NAME", "NAME /command args", "/command args" (run by the console) and "stop"
// from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class Console {
	private static final String USAGE = "[Server] join NAME, op NAME, NAME /command args, /command args, or stop";

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File("."), out);
		server.loadPlugin(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +", 2);
			try {
				if (words[0].startsWith("/")) {
					server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
				} else if (words.length < 2) {
					out.println(USAGE);
				} else if (words[0].equals("join")) {
					server.join(words[1]);
				} else if (words[0].equals("op")) {
					server.op(words[1]);
					out.println("[Server] " + words[1] + " is now an operator");
				} else if (!words[1].startsWith("/")) {
					out.println(USAGE);
				} else if (server.getPlayerExact(words[0]) == null) {
					out.println("[Server] " + words[0] + " is not online");
				} else {
					server.dispatchCommand(server.getPlayerExact(words[0]), words[1].substring(1));
				}
			} catch (RuntimeException e) {
				out.println("[Server] error: " + e);
			}
		}
	}
}
