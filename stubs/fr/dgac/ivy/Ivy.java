/*
 * Stand-in for the Ivy software bus library, which Maven Central does not serve: a small working
 * replacement written from VisuRadar's callers, with only the members they call. Loopback only:
 * the first agent on a domain (host:port) listens there and passes each line it gets to every
 * other agent; later agents connect to it. Each agent matches every line it gets against its
 * bindings and calls their listeners on the bus's own thread.
 */
package fr.dgac.ivy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ivy {
	private static final String DEFAULT_DOMAIN = "127.0.0.1:2010";

	private final List<Binding> bindings = new CopyOnWriteArrayList<>();
	private final List<Peer> peers = new CopyOnWriteArrayList<>();
	private ServerSocket server;

	public Ivy(String name, String readyMessage, IvyApplicationListener listener) { }

	/**
	 * Joins the bus of the domain "host:port"; null means the IVYBUS system property, else
	 * 127.0.0.1:2010.
	 */
	public void start(String domain) throws IvyException {
		if (domain == null) domain = System.getProperty("IVYBUS", DEFAULT_DOMAIN);
		int colon = domain.lastIndexOf(':');
		try {
			InetAddress host = InetAddress.getByName(domain.substring(0, colon));
			int port = Integer.parseInt(domain.substring(colon + 1));
			if (!host.isLoopbackAddress()) throw new IvyException("Bus Ivy en boucle locale seulement : " + domain);
			try {
				server = new ServerSocket(port, 50, host);
			} catch (IOException busAlreadyThere) {
				connect(new Socket(host, port));
				return;
			}
			daemon(() -> {
				try {
					while (true) connect(server.accept());
				} catch (IOException closed) { }
			});
		} catch (IOException | RuntimeException e) {
			throw new IvyException("Connexion impossible au bus " + domain + " : " + e);
		}
	}

	/**
	 * Calls the listener with the groups of regex for every line that the agent gets and in which
	 * regex is found.
	 */
	public void bindMsg(String regex, IvyMessageListener listener) throws IvyException {
		bindings.add(new Binding(Pattern.compile(regex), listener));
	}

	public void sendMsg(String message) throws IvyException {
		for (Peer peer : peers) peer.out.println(message);
	}

	public void stop() {
		try {
			if (server != null) server.close();
			for (Peer peer : peers) peer.socket.close();
		} catch (IOException ignored) { }
	}

	private void connect(Socket socket) throws IOException {
		Peer peer = new Peer(socket);
		peers.add(peer);
		daemon(() -> {
			try {
				String line;
				while ((line = peer.in.readLine()) != null) {
					// The listening agent passes the line on to the others.
					if (server != null) {
						for (Peer other : peers) if (other != peer) other.out.println(line);
					}
					dispatch(peer.client, line);
				}
			} catch (IOException closed) { }
			peers.remove(peer);
		});
	}

	private void dispatch(IvyClient client, String line) {
		for (Binding binding : bindings) {
			Matcher matcher = binding.pattern.matcher(line);
			if (matcher.find()) {
				String[] args = new String[matcher.groupCount()];
				for (int i = 0; i < args.length; i++) args[i] = matcher.group(i + 1);
				binding.listener.receive(client, args);
			}
		}
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "Ivy");
		thread.setDaemon(true);
		thread.start();
	}

	private static class Binding {
		final Pattern pattern;
		final IvyMessageListener listener;

		Binding(Pattern pattern, IvyMessageListener listener) {
			this.pattern = pattern;
			this.listener = listener;
		}
	}

	private static class Peer {
		final Socket socket;
		final BufferedReader in;
		final PrintWriter out;
		final IvyClient client = new IvyClient();

		Peer(Socket socket) throws IOException {
			this.socket = socket;
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
		}
	}
}
