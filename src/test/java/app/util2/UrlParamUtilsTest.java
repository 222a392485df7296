/*
 * Checks how UrlParamUtils and ServiceRegistry.urlUtils merge query parameters into a link and
 * what they do with empty or null input.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.util.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class UrlParamUtilsTest {

    @Test
    public void callerParamsReplaceExistingKeysAndRepeatedKeysKeepTheirFirstValue() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("b", "9");
        // With b=9, the link's a=1&a=2&b=3 becomes a=1&b=9. The repeated a keeps only its first
        // value, b takes the caller's value, and #top stays after the query.
        assertEquals("https://m.example.com/p?a=1&b=9#top",
                UrlParamUtils.INSTANCE.appendParams("https://m.example.com/p?a=1&a=2&b=3#top", params));
    }

    @Test
    public void emptyValueLeavesTheLinkAsItIs() {
        assertEquals("https://m.example.com/p?channel=x",
                UrlParamUtils.INSTANCE.appendChannel("https://m.example.com/p?channel=x", ""));
        // A null link comes back as an empty string, not as null.
        assertEquals("", UrlParamUtils.INSTANCE.appendChannel(null, "y"));
    }

    @Test
    public void addParameterAddsAKeyThatOnlyEndsAnExistingNameAndAppendKeepsAShorterValue() {
        assertEquals("https://m.example.com/p?uid=7&id=3",
                ServiceRegistry.urlUtils.addParameter("https://m.example.com/p?uid=7", "id", "3"));
        // The link already has a=10, and appending a=1 keeps both pairs.
        assertEquals("https://m.example.com/p?a=10&a=1",
                ServiceRegistry.urlUtils.appendQuerySafely("https://m.example.com/p?a=10", "a=1"));
    }
}
