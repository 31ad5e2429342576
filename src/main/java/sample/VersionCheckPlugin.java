package sample;

import com.mth.mymoney.shared.plugin.MoneyPlugin;
import com.mth.mymoney.shared.util.StringUtils;
import com.mth.mymoney.shared.view.MoneyView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Another simple Plugin sample
 * reads a string off a web site over a URL, the string will be the
 * available version of the application {i.e. 1.6.20} we parse out the string
 * and compare it with the installed version to see if a new version is
 * available or not
 */
public class VersionCheckPlugin extends MoneyPlugin {

	/**
	 * Start the update check process
	 */
	public void start() {
		// The network read runs on the caller's thread, so start does not return until the check
		// ends.
		doVersionCheck(getMoneyView());
	}

	public void stop() {
	}

	/**
	 * Goes and gets the version number from the web site then calls
	 * the other method to compare it against the actual installed version
	 * 
	 * @param view
	 */
	public void doVersionCheck(MoneyView view) {

		// initialize our variables to default values
		int major = 0;
		int minor = 0;
		int build = 0;

		// this will be the url to fetch the current version an application
		String urlString = "http://www.vendor-site.example/downloads/latest_version.txt";

		// If splitStr returns null or no parts, neither message is shown and the user hears
		// nothing.
		try {
			// connect to the URL
			URL url = new URL(urlString);
			InputStream inputStream = url.openStream();

			// Read the data from the InputStream using a buffered reader
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));

			// turn the contents of the file into a string and close the stream
			String version;
			try {
				version = StringUtils.bufferToString(reader, false);
			} finally {
				// Closing the reader also closes the wrapped InputStream.
				reader.close();
			}

			// convert this string into an array of Strings, using the '.' as
			// divider
			String[] parts = StringUtils.splitStr(version, '.');

			// if we have at least one value, we got what we hoped to get
			if (parts != null && parts.length > 0) {
				// the string is delimited as major.minor.build, missing parts
				// default to 0
				major = StringUtils.parseInt(parts[0], 0);
				minor = parts.length > 1 ? StringUtils.parseInt(parts[1], 0) : 0;
				// A reply of "1.6.20" gives 1, 6, 20, while "2" gives 2, 0, 0.
				build = parts.length > 2 ? StringUtils.parseInt(parts[2], 0) : 0;

				// call the other method to see if the returned values are part
				// of the installed version
				doVersionCheck(view, major, minor, build);
			}
			// Here we catch any exceptions, if we can't connect to the site for
			// whatever reason, show the exception
		} catch (IOException e) {
			// A malformed address from new URL is also an IOException, so it ends up here as well.
			view.showException("Unable to connecto to: " + urlString, e);
		}

	}

	/**
	 * This method gets the installed versions and compares it to the values
	 * provided
	 * 
	 * @param view
	 *            the current instance of MoneyView provided by the
	 *            getMoneyView() method
	 * @param major
	 *            the major version number
	 * @param minor
	 *            the minor version number
	 * @param build
	 *            the build number
	 */
	public void doVersionCheck(MoneyView view, int major, int minor, int build) {

		// get the version of the installed versions and compare them
		com.mth.mymoney.shared.Version version = new com.mth.mymoney.shared.Version();
		int vMajor = version.getMajorVersionNumber();
		int vMinor = version.getMinorVersionNumber();
		int vBuild = version.getBuildNumber();

		// Only an exact match on all three numbers counts as up to date; any difference, whether
		// the installed build is older or newer, takes the else branch.
		if (vMajor == major && vMinor == minor && vBuild == build) {
			// if the installed version matches the available version (same
			// version) then everything is good, just print a message
			view.showMessage("VersionCheckPlugin: Versions are up to date");
		} else {
			// if they aren't the same, print that there is a difference and the
			// version that is available
			StringBuffer sb = new StringBuffer();
			sb.append("VersionCheckPlugin:");
			sb.append("Versions are different:");
			sb.append("\n");
			sb.append("Installed version is: " + version.getVersion());
			sb.append("\n");
			sb
					.append("The next available version is: " + major + "."
							+ minor + "." + build);
			// The available version shows its defaulted parts, so a reply of "1.6" is printed as
			// "1.6.0".
			view.showMessage(sb.toString());
		}

	}
}
