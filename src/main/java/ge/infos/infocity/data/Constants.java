package ge.infos.infocity.data;

/**
 * Server address, request method names, languages and preference keys shared by every screen.
 */
public class Constants {
    /**
     * Both addresses come from the "api.url" system property, so a run or a test can point the
     * app at a server on this machine.
     */
    public static final String BASE_URL = System.getProperty("api.url", "http://localhost:8080/");
    /**
     * The same string as BASE_URL, so the property moves both.
     */
    public static final String INFOS_WEB = BASE_URL;

    public static final String HASH = "hash";

    /**
     * Preference key of the bookmark string, "#id#," per bookmarked company.
     */
    public static final String BOOKMARKS = "bookmarks";

    /**
     * Stored under the "lang" preference and compared with equals, so changing a value makes
     * earlier saved choices fall back to Georgian.
     */
    public static final String LANG_GEO = "geo";
    public static final String LANG_ENG = "eng";
    public static final String LANG_RUS = "rus";

    /**
     * Only the string values matter; renaming a constant is harmless, changing its value is not.
     */
    public static final String METHOD_GET_COMPANY_CATEGORIES = "getCompanyCategories";
    public static final String METHOD_GET_COMPANY_LIST = "getCompanyList";
    public static final String METHOD_GET_COUNTRY_LIST = "getCountryList";
    public static final String METHOD_GET_RECOMMENDED = "getRecommendedCompanies";
    public static final String METHOD_GET_EVENT_LIST = "getEventList";
    public static final String METHOD_GET_EVENT_DETAILED = "getEventDetailed";
    public static final String METHOD_GET_BLOG_POSTS = "getBlogPosts";
    public static final String METHOD_GET_DETAILED = "getCompanyDetailed";
    public static final String METHOD_EDIT_RATING = "editRating";
}
