package fr.renvario.sita.visuradar;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Test helper: starts the JavaFX toolkit once, runs code on its thread, finds nodes in a tree,
 * points the bus at a free port, keeps the user's parameters file.
 */
public final class Fx {
    public static final Path PARAMETERS = Path.of("visualParameters.xml");
    private static boolean started;

    public static synchronized void start() {
        if (!started) {
            Platform.startup(() -> { });
            // The starts' tests close their stage, which would end the toolkit.
            Platform.setImplicitExit(false);
            started = true;
        }
    }

    public static <T> T call(Callable<T> task) throws Exception {
        start();
        FutureTask<T> future = new FutureTask<>(task);
        Platform.runLater(future);
        try {
            return future.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // An assertion that fails on the JavaFX thread fails the test as it is.
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw (Exception) e.getCause();
        }
    }

    public static void run(Runnable task) throws Exception {
        call(() -> { task.run(); return null; });
    }

    /** Waits until the condition, read on the JavaFX thread, holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (call(condition)) return;
            Thread.sleep(50);
        }
        fail("condition not met in 10 s");
    }

    /** Starts the toolkit and points the Ivy bus at a free loopback port. */
    public static void freeBus() throws Exception {
        start();
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("IVYBUS", "127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Keeps the user's visualParameters.xml before a test that writes it, and puts it back after. */
    public static class KeepParameters implements BeforeEachCallback, AfterEachCallback {
        private byte[] kept;

        @Override
        public void beforeEach(ExtensionContext context) throws IOException {
            kept = Files.exists(PARAMETERS) ? Files.readAllBytes(PARAMETERS) : null;
        }

        @Override
        public void afterEach(ExtensionContext context) throws IOException {
            if (kept == null) Files.deleteIfExists(PARAMETERS); else Files.write(PARAMETERS, kept);
        }
    }

    public static <T> List<T> nodes(Node root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof Parent) {
            for (Node child : ((Parent) root).getChildrenUnmodifiable()) found.addAll(nodes(child, type));
        }
        return found;
    }
}
