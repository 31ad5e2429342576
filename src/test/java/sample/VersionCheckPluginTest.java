/*
 * Runs the version check plugin end to end: a local site serves the temporary folder, and the JVM
 * proxy properties send plain HTTP requests to that site. Each test writes the reply file, starts
 * the plugin with a view that records what it shows, and compares that list with the expected
 * messages.
 */
package sample;

import static org.junit.Assert.assertEquals;

import com.mth.mymoney.shared.view.MoneyView;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vendor.VendorSite;

/**
 * Runs the check as the host does, against the site stand-in through the proxy settings
 */
public class VersionCheckPluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer site;
	private final List<String> shown = new ArrayList<>();

	@Before
	public void startSite() throws IOException {
		// Port 0 lets the system pick a free port, so the proxy port must be read back from the
		// started server.
		site = VendorSite.start(0, folder.getRoot().toPath());
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(site.getAddress().getPort()));
	}

	@After
	public void stopSite() {
		site.stop(0);
	}

	private void check(String reply) throws IOException {
		// The site resolves each request path against the folder, so this file answers the path
		// /downloads/latest_version.txt.
		Path file = folder.getRoot().toPath().resolve("downloads/latest_version.txt");
		Files.createDirectories(file.getParent());
		Files.writeString(file, reply);
		VersionCheckPlugin plugin = new VersionCheckPlugin();
		plugin.setMoneyView(new MoneyView() {
			public void showMessage(String message) {
				shown.add(message);
			}

			public void showException(String message, Exception e) {
				// The prefix lets the asserts tell errors from ordinary messages.
				shown.add("exception: " + message);
			}
		});
		plugin.start();
	}

	@Test
	public void sameVersionIsUpToDate() throws IOException {
		check("1.6.20\n");
		assertEquals(List.of("VersionCheckPlugin: Versions are up to date"), shown);
	}

	@Test
	public void otherVersionShowsBoth() throws IOException {
		// Installed 1.6.20 against reply "1.7" is expected to show the missing build number as
		// 1.7.0.
		check("1.7");
		assertEquals(List.of("VersionCheckPlugin:Versions are different:\nInstalled version is: 1.6.20"
				+ "\nThe next available version is: 1.7.0"), shown);
	}

	@Test
	public void unreachableSiteShowsError() throws IOException {
		// With the site stopped, connecting to the proxy port fails.
		site.stop(0);
		check("1.6.20");
		assertEquals(List.of("exception: Unable to connecto to: "
				+ "http://www.vendor-site.example/downloads/latest_version.txt"), shown);
	}

	@Test
	public void emptyReplyShowsNothing() throws IOException {
		check("");
		assertEquals(List.of(), shown);
	}
}
