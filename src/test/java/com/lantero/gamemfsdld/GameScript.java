package com.lantero.gamemfsdld;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * What the app tells the game: the engine's stand-in prints each script on stdout.
 */
final class GameScript {
    private final PrintStream original = System.out;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    GameScript() {
        System.setOut(new PrintStream(sent, true, StandardCharsets.UTF_8));
    }

    String sent() {
        return sent.toString(StandardCharsets.UTF_8);
    }

    void close() {
        System.setOut(original);
    }
}
