// Stand-in for the old Kawa API, written from what tv2 calls: the language in force.
package gnu.expr;

public class Language {
    private static Language defaultLanguage;

    public static void setDefaults(Language language) {
        // Kawa's also makes it the current language; here it is only stored.
        defaultLanguage = language;
    }
}
