/*
 * Runs the plug-in's chat commands end to end and checks the exact transcript that players
 * receive. Each test sends input lines through run, which feeds them to Server.main as standard
 * input with alice, bob and carol online, and captures standard output. run then removes colour
 * codes so that the comparison is against plain text. Order matters in both directions: an "op
 * NAME" line must come before the commands that need operator rights, and the expected lines must
 * follow the order in which messages are sent.
 */
package me.fc.fcLove;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	/**
	 * Four hearts frame each kiss message on both sides.
	 */
	static final String HEARTS = "♥♥♥♥";

	// Starts the stand-in server as the README does, with alice, bob and carol online, types the lines
	// and returns what the players got, one "[NAME] message" a line, colour codes left out.
	static String run(String... lines) throws Exception {
		// Standard output is restored in the finally block, so output from later tests and from
		// JUnit still reaches the console even if main throws.
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The last line has no newline after it, but readLine still returns it, and the end of the
		// byte stream ends main's loop.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		// Auto-flush and UTF-8 keep multi-byte characters such as ♥, █ and ☱ intact in the
		// captured bytes.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try{
			Server.main(new String[]{"alice", "bob", "carol"});
		}
		finally{
			System.setOut(stdout);
		}
		// Each section sign is removed together with the character after it, so "§cYou hugged"
		// becomes "You hugged".
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}
	static String lines(String... lines){
		// The result ends with "\n" because each sendMessage prints a full line.
		return String.join("\n", lines)+"\n";
	}

	@Test
	public void hug() throws Exception {
		assertEquals(lines("[alice] You hugged bob", "[bob] You have been hugged by alice <3 He he",
				"[alice] You hugged carol", "[carol] You have been hugged by alice <3 He he"), run("alice /hug bob carol"));
	}
	@Test
	public void kiss() throws Exception {
		assertEquals(lines("[alice] "+HEARTS+"  You kissed  bob "+HEARTS, "[bob] "+HEARTS+"  You Have Been Kissed By alice  "+HEARTS,
				"[alice] "+HEARTS+"  You kissed  carol "+HEARTS, "[carol] "+HEARTS+"  You Have Been Kissed By alice  "+HEARTS), run("alice /kiss bob carol"));
	}
	@Test
	public void highfive() throws Exception {
		assertEquals(lines("[alice] █  HIGH FIVE  bob █", "[bob] █  HIGH FIVE  bob █ ( from alice )",
				"[alice] █  HIGH FIVE  carol █", "[carol] █  HIGH FIVE  carol █ ( from alice )"), run("alice /highfive bob carol"));
	}
	@Test
	public void thank() throws Exception {
		assertEquals(lines("[alice] ☱☲  Thank Sent To bob Successfully ☲☱", "[bob] ☱☲  You Have Been Thank By alice ☲☱",
				"[alice] ☱☲  Thank Sent To carol Successfully ☲☱", "[carol] ☱☲  You Have Been Thank By alice ☲☱"), run("alice /thank bob carol"));
	}
	@Test
	public void hugall() throws Exception {
		// alice gets no hug herself, so the total of 2 counts bob and carol, and her summary comes
		// after theirs.
		assertEquals(lines("[bob] You have been hugged by alice <3 He he", "[carol] You have been hugged by alice <3 He he",
				"[alice] You hugged a total of 2 players"), run("op alice", "alice /hugall"));
	}
	@Test
	public void kissall() throws Exception {
		assertEquals(lines("[bob] "+HEARTS+"  You Have Been Kissed By alice  "+HEARTS, "[carol] "+HEARTS+"  You Have Been Kissed By alice  "+HEARTS,
				"[alice] You kissed a total of 2 players"), run("op alice", "alice /kissall"));
	}
	@Test
	public void thankall() throws Exception {
		// The expected text has two spaces before the closing ☲☱, unlike the single space in
		// thank, so the spacing must match exactly.
		assertEquals(lines("[bob] ☱☲  You Have Been Thank By alice  ☲☱", "[carol] ☱☲  You Have Been Thank By alice  ☲☱",
				"[alice] You thank a total of 2 players"), run("op alice", "alice /thankall"));
	}
	@Test
	public void highfiveall() throws Exception {
		assertEquals(lines("[bob] █  HIGH FIVE  bob █ ( from alice )", "[carol] █  HIGH FIVE  carol █ ( from alice )",
				"[alice] You high five a total of 2 players"), run("op alice", "alice /highfiveall"));
	}

	@Test
	public void hugNeedsAnOnlineName() throws Exception {
		// The bare /hug gives two lines: the plug-in's error, which keeps its leading space, and
		// then the usage line from plugin.yml with "<command>" replaced by "hug".
		assertEquals(lines("[alice]  You must specified a player name", "[alice] /hug <player> [player...]", "[alice] dave is not online!"),
				run("alice /hug", "alice /hug dave"));
	}
	@Test
	public void toOneself() throws Exception {
		// A player who targets themselves gets one line back and no one else receives anything.
		assertEquals(lines("[alice] Forever Alone.", "[alice] ♥ Forever Alone. ♥", "[alice] █ HIGH FIVE. █", "[alice] ☱☲  You Must Be Proud Of Yourself ☲☱"),
				run("alice /hug alice", "alice /kiss alice", "alice /highfive alice", "alice /thank alice"));
	}
	@Test
	public void allCommandsNeedOperator() throws Exception {
		// bob is never made an operator, so every "all" command is refused.
		assertEquals(lines("[bob] You do not have permission to the hugall command!", "[bob] You do not have permission to the kissall command!",
				"[bob] You do not have permission to the thankall command!", "[bob] You do not have permission to the highfiveall command!"),
				run("bob /hugall", "bob /kissall", "bob /thankall", "bob /highfiveall"));
	}
	@Test
	public void undeclaredCommand() throws Exception {
		// A label missing from plugin.yml is answered by Server without the plug-in being called.
		assertEquals(lines("[bob] Unknown command."), run("bob /nosuch"));
	}
}
