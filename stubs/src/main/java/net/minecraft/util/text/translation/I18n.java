// Stand-in for Minecraft, written for this project: translations from the en_us.lang files.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.apache.logging.log4j.LogManager;

public class I18n {
	private static Map<String, String> table;

	/** translateToLocal: the translation, or the key itself when unknown. */
	public static String func_74838_a(String key) {
		String value = table().get(key);
		return value == null ? key : value;
	}

	/** translateToLocalFormatted: the translation with the arguments put in (String.format). */
	public static String func_74837_a(String key, Object... args) {
		String value = func_74838_a(key);
		try {
			return String.format(value, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + value;
		}
	}

	public static boolean func_94522_b(String key) {
		return table().containsKey(key);
	}

	/** Reads assets/<namespace>/lang/en_us.lang of each namespace in the classpath's directories, minecraft first. */
	private static Map<String, String> table() {
		if (table == null) {
			table = new HashMap<>();
			ClassLoader loader = I18n.class.getClassLoader();
			Set<String> namespaces = new LinkedHashSet<>(Collections.singleton("minecraft"));
			try {
				for (URL root : Collections.list(loader.getResources("assets"))) {
					if ("file".equals(root.getProtocol())) {
						namespaces.addAll(Arrays.asList(new File(root.toURI()).list()));
					}
				}
				for (String namespace : namespaces) {
					for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.lang"))) {
						load(url);
					}
				}
			} catch (Exception e) {
				LogManager.getLogger("I18n").error("Could not read the language files", e);
			}
		}
		return table;
	}

	private static void load(URL url) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int eq = line.indexOf('=');
				if (!line.startsWith("#") && eq > 0) {
					// This stub keeps values as written, unlike Minecraft's LanguageMap, which
					// turns %d and %f placeholders into %s, so a number argument can format
					// differently here.
					table.put(line.substring(0, eq).replace("\ufeff", ""), line.substring(eq + 1));
				}
			}
		}
	}
}
