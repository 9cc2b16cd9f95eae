/*
 * Parses every `public static final int name = value;` line of the checked-in R$id, R$mipmap,
 * R$plurals, R$raw and R$xml sources under src/main/java. For each one it checks three things: the
 * compiled R class holds the same number, and the app's Resources map that number back to the same
 * entry name and type. The source path is relative, so the test must run from the module
 * directory.
 */
package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers of the first commit's R tables hold in the linked resources, under the same names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePinsTest {

    private static final Pattern FIELD =
            Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");

    @Test
    public void givenNumbersResolveToTheirNames() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String type : new String[] {"id", "mipmap", "plurals", "raw", "xml"}) {
            String source = new String(Files.readAllBytes(
                    Paths.get("src/main/java/com/dalrevel/cn/R$" + type + ".java")), StandardCharsets.UTF_8);
            Class<?> generated = Class.forName("com.dalrevel.cn.R$" + type);
            Matcher m = FIELD.matcher(source);
            while (m.find()) {
                // Integer.decode reads both forms the pattern accepts, so "0x7f0a0001" and a plain
                // decimal literal both become ints.
                int given = Integer.decode(m.group(2));
                assertEquals(type + "/" + m.group(1), given, generated.getField(m.group(1)).getInt(null));
                assertEquals(m.group(1), res.getResourceEntryName(given));
                assertEquals(type, res.getResourceTypeName(given));
                checked++;
            }
        }
        // Guards against a pattern or path that matches nothing: with zero matches every loop
        // above passes vacuously, so at least 2501 checked fields are required.
        assertTrue(checked > 2500);
    }
}
