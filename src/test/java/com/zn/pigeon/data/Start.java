/*
 * Runs the app interactively from a console. main runs this class through JUnit so that
 * Robolectric hosts the app. The single test method reads commands line by line from standard
 * input, hands each one to the Host and prints host.screen() after it. The server replacement's
 * loan-tab answer comes from a system property read before launch, so it is chosen when the JVM
 * starts. A RuntimeException from a command is printed and the loop goes on; end of input or quit
 * ends the session.
 */
package com.zn.pigeon.data;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start (not a test): runs the app under Robolectric, its host, against the server replacement, then reads a
 * user's commands from standard input and prints what the screen shows after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // shows the pictures the camera takes
public class Start {
    /**
     * Printed once at start, and again in place of the screen for any unknown first word,
     * including an empty line.
     */
    private static final String HELP = "commands: show | tap <id or text> | type <id> <text> (\\n at the end presses "
            + "the keyboard's action key) | back | wait <ms> | pick <n or yyyy-MM-dd [HH:mm]> | photo <file> | quit";

    public static void main(String[] args) {
        // Going through JUnitCore makes the Robolectric runner build the Android environment;
        // calling run() directly would have none.
        Result result = new JUnitCore().run(Start.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Each failure's trace is printed first, for example an IOException from standard input; a
        // failed run then exits with status 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        Host host = new Host();
        // -DloanTab=closed: the server answers that the loan tab is off (the three-tab layout)
        host.server.setLoanTabOpen(!"closed".equals(System.getProperty("loanTab")));
        System.out.println("server replacement at " + host.server.url() + "\n" + HELP);
        host.launch();
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // A null from readLine means standard input has ended, which finishes the test the same
        // way quit does.
        for (String line; (line = in.readLine()) != null; ) {
            // The line splits only at the first run of whitespace, so "type edt a  b" gives the
            // command "type" and the rest "edt a  b", with its inner spaces kept.
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "show":
                        // Nothing to do here: the screen print after the switch is the whole
                        // command.
                        break;
                    case "tap":
                        host.tap(rest);
                        break;
                    case "type":
                        // The rest splits once more into an id and a text; with no text, the empty
                        // string is typed.
                        String[] idText = rest.split("\\s+", 2);
                        host.type(idText[0], idText.length > 1 ? idText[1] : "");
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        // A non-numeric value throws NumberFormatException, which is a
                        // RuntimeException, so it is caught below and printed.
                        host.waitMs(Long.parseLong(rest));
                        break;
                    case "pick":
                        host.pick(rest);
                        break;
                    case "photo":
                        host.photo(rest);
                        break;
                    default:
                        System.out.println(HELP);
                        // continue skips the screen print, so an unknown command shows only the
                        // help.
                        continue;
                }
            } catch (RuntimeException e) {
                // After a failed command the screen is still printed, so the user sees the state
                // it left behind.
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
        }
    }
}
