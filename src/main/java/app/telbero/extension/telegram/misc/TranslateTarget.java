/*
 * Keeps an ordered, read-only table of translation target codes and their English names, built
 * once from a pipe-separated string when the class loads. Callers check a code with allowed, read
 * the user's stored target with chosen, and get names through englishName, nativeName and nameIn.
 * nameIn asks java.util.Locale for the spelled-out name, and locale first turns four of the
 * table's codes into tags that Locale resolves differently. Every lookup matches codes exactly and
 * case-sensitively against the table keys.
 */
package app.telbero.extension.telegram.misc;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class TranslateTarget {
    /**
     * The empty code is accepted by allowed but is not a table key, so chosen and englishName
     * never return it.
     */
    public static final String TELEGRAM = "";

    private TranslateTarget() {
    }

    /**
     * Keys are the codes exactly as written in TABLE, such as "pt-PT", in table order.
     */
    public static final Map<String, String> LANGUAGES;

    /**
     * Null is rejected, the empty code is accepted, and any other code must be a table key, so
     * "zh-cn" fails where "zh-CN" passes.
     */
    public static boolean allowed(@Nullable String code) {
        return code != null && (code.isEmpty() || LANGUAGES.containsKey(code));
    }

    @Nullable
    public static String chosen() {
        // Returns before Settings is read when settings are not ready, so an early caller gets
        // null rather than a stored value.
        if (!Utils.settingsReady()) {
            return null;
        }

        String code = Settings.TRANSLATE_TARGET.get();
        // A stored value that is not a table key, including the empty code, also gives null, so
        // callers only ever see listed codes.
        return code != null && LANGUAGES.containsKey(code) ? code : null;
    }

    @Nullable
    public static String englishName(String code) {
        // Returns null for a code missing from the table.
        return LANGUAGES.get(code);
    }

    /**
     * English name from the table for {@code ak}, {@code ny} or {@code tl} when it differs from the
     * locale's English name, or {@code null}.
     */
    @Nullable
    public static String googleNameIfOther(String code) {
        // Any other code returns null at once, without a locale lookup.
        if (!code.equals("ak") && !code.equals("ny") && !code.equals("tl")) {
            return null;
        }
        String expected = englishName(code);
        // If nameIn gives null, equalsIgnoreCase is false and the table name is returned, and so
        // is any locale name that differs from it ignoring case.
        return expected != null && !expected.equalsIgnoreCase(nameIn(code, Locale.ENGLISH))
                ? expected
                : null;
    }

    public static String nativeName(String code) {
        // Asks the language's own locale for the name, so "de" is spelled out in German.
        String nativeName = nameIn(code, locale(code));
        // Fall back to the English name when the locales don't know the language.
        return nativeName != null ? nativeName : String.valueOf(englishName(code));
    }

    /**
     * {@code code} spelled out in {@code locale}, or {@code null} when the locales don't know the
     * language, only the code.
     */
    @Nullable
    public static String nameIn(String code, Locale locale) {
        // Uses the remapped locale, so "iw" is looked up as "he".
        Locale target = locale(code);
        String name = target.getDisplayLanguage(locale);
        // Locale returns an empty string or the language code itself when it has no name, and both
        // count as unknown here.
        if (name.isEmpty() || name.equalsIgnoreCase(target.getLanguage())) {
            return null;
        }

        // Codes with a script or region part get the full display name, so variants differ.
        if (code.indexOf('-') >= 0) {
            name = target.getDisplayName(locale);
        }
        // A name that is just the code is no name.
        if (name.equalsIgnoreCase(code)) {
            return null;
        }

        // Capitalize the first code point.
        int headLength = name.offsetByCodePoints(0, 1);
        // Uppercasing follows the rules of the display locale.
        return name.substring(0, headLength).toUpperCase(locale) + name.substring(headLength);
    }

    /**
     * Languages offered as translation targets, as {@code code:English name} entries.
     */
    private static final String TABLE
            =
            "ab:Abkhaz|ace:Acehnese|ach:Acholi|aa:Afar|af:Afrikaans|sq:Albanian|alz:Alur|am:Amharic"
                    + "|ar:Arabic|hy:Armenian|as:Assamese|av:Avar|awa:Awadhi|ay:Aymara|az:Azerbaijani"
                    + "|ban:Balinese|bal:Baluchi|bm:Bambara|bci:Baoulé|ba:Bashkir|eu:Basque"
                    + "|btx:Batak Karo|bts:Batak Simalungun|bbc:Batak Toba|be:Belarusian|bem:Bemba"
                    + "|bn:Bengali|bew:Betawi|bho:Bhojpuri|bik:Bikol|bs:Bosnian|br:Breton|bg:Bulgarian"
                    + "|bua:Buryat|yue:Cantonese|ca:Catalan|ceb:Cebuano|ch:Chamorro|ce:Chechen"
                    + "|ny:Chichewa|zh-CN:Chinese (Simplified)|zh-TW:Chinese (Traditional)|chk:Chuukese"
                    + "|cv:Chuvash|co:Corsican|crh:Crimean Tatar (Cyrillic)|crh-Latn:Crimean Tatar (Latin)"
                    + "|hr:Croatian|cs:Czech|da:Danish|fa-AF:Dari|dv:Dhivehi|din:Dinka|doi:Dogri"
                    + "|dov:Dombe|nl:Dutch|dyu:Dyula|dz:Dzongkha|en:English|eo:Esperanto|et:Estonian"
                    + "|ee:Ewe|fo:Faroese|fj:Fijian|tl:Filipino|fi:Finnish|fon:Fon|fr:French"
                    + "|fr-CA:French (Canada)|fy:Frisian|fur:Friulian|ff:Fulani|gaa:Ga|gl:Galician"
                    + "|ka:Georgian|de:German|el:Greek|gn:Guarani|gu:Gujarati|ht:Haitian Creole"
                    + "|cnh:Hakha Chin|ha:Hausa|haw:Hawaiian|iw:Hebrew|hil:Hiligaynon|hi:Hindi"
                    + "|hmn:Hmong|hu:Hungarian|hrx:Hunsrik|iba:Iban|is:Icelandic|ig:Igbo|ilo:Ilocano"
                    + "|id:Indonesian|iu-Latn:Inuktut (Latin)|iu:Inuktut (Syllabics)|ga:Irish|it:Italian"
                    + "|jam:Jamaican Patois|ja:Japanese|jw:Javanese|kac:Jingpo|kl:Kalaallisut"
                    + "|kn:Kannada|kr:Kanuri|pam:Kapampangan|kk:Kazakh|kha:Khasi|km:Khmer|cgg:Kiga"
                    + "|kg:Kikongo|rw:Kinyarwanda|ktu:Kituba|trp:Kokborok|kv:Komi|gom:Konkani"
                    + "|ko:Korean|kri:Krio|ku:Kurdish (Kurmanji)|ckb:Kurdish (Sorani)|ky:Kyrgyz"
                    + "|lo:Lao|ltg:Latgalian|la:Latin|lv:Latvian|lij:Ligurian|li:Limburgish"
                    + "|ln:Lingala|lt:Lithuanian|lmo:Lombard|lg:Luganda|luo:Luo|lb:Luxembourgish"
                    + "|mk:Macedonian|mad:Madurese|mai:Maithili|mak:Makassar|mg:Malagasy"
                    + "|ms:Malay|ms-Arab:Malay (Jawi)|ml:Malayalam|mt:Maltese|mam:Mam|gv:Manx"
                    + "|mi:Maori|mr:Marathi|mh:Marshallese|mwr:Marwadi|mfe:Mauritian Creole"
                    + "|chm:Meadow Mari|mni-Mtei:Meiteilon (Manipuri)|min:Minang|lus:Mizo|mn:Mongolian"
                    + "|my:Myanmar (Burmese)|nhe:Nahuatl (Eastern Huasteca)|ndc-ZW:Ndau|nr:Ndebele (South)"
                    + "|new:Nepalbhasa (Newari)|ne:Nepali|bm-Nkoo:NKo|no:Norwegian|nus:Nuer|oc:Occitan"
                    + "|or:Odia (Oriya)|om:Oromo|os:Ossetian|pag:Pangasinan|pap:Papiamento|ps:Pashto"
                    + "|fa:Persian|pl:Polish|pt:Portuguese (Brazil)|pt-PT:Portuguese (Portugal)"
                    + "|pa:Punjabi (Gurmukhi)|pa-Arab:Punjabi (Shahmukhi)|qu:Quechua|kek:Q\u02bceqchi\u02bc"
                    + "|rom:Romani|ro:Romanian|rn:Rundi|ru:Russian|se:Sami (North)|sm:Samoan"
                    + "|sg:Sango|sa:Sanskrit|sat-Latn:Santali (Latin)|sat:Santali (Ol Chiki)"
                    + "|gd:Scots Gaelic|nso:Sepedi|sr:Serbian|st:Sesotho|crs:Seychellois Creole"
                    + "|shn:Shan|sn:Shona|scn:Sicilian|szl:Silesian|sd:Sindhi|si:Sinhala|sk:Slovak"
                    + "|sl:Slovenian|so:Somali|es:Spanish|su:Sundanese|sus:Susu|sw:Swahili|ss:Swati"
                    + "|sv:Swedish|ty:Tahitian|tg:Tajik|ber-Latn:Tamazight|ber:Tamazight (Tifinagh)"
                    + "|ta:Tamil|tt:Tatar|te:Telugu|tet:Tetum|th:Thai|bo:Tibetan|ti:Tigrinya"
                    + "|tiv:Tiv|tpi:Tok Pisin|to:Tongan|lua:Tshiluba|ts:Tsonga|tn:Tswana"
                    + "|tcy:Tulu|tum:Tumbuka|tr:Turkish|tk:Turkmen|tyv:Tuvan|ak:Twi"
                    + "|udm:Udmurt|uk:Ukrainian|ur:Urdu|ug:Uyghur|uz:Uzbek|ve:Venda|vec:Venetian"
                    + "|vi:Vietnamese|war:Waray|cy:Welsh|wo:Wolof|xh:Xhosa|sah:Yakut|yi:Yiddish"
                    + "|yo:Yoruba|yua:Yucatec Maya|zap:Zapotec|zu:Zulu";

    static {
        // LinkedHashMap keeps the table order, so iterating LANGUAGES lists the entries as
        // written.
        Map<String, String> languages = new LinkedHashMap<>();
        // The bar is escaped because split takes a regular expression.
        for (String entry : TABLE.split("\\|")) {
            // Splits at the first colon, so "zh-CN:Chinese (Simplified)" gives the key "zh-CN" and
            // that name. A repeated code would keep the later name.
            int separator = entry.indexOf(':');
            languages.put(entry.substring(0, separator), entry.substring(separator + 1));
        }
        // Only the unmodifiable view is published, and the local map is not kept anywhere else.
        LANGUAGES = Collections.unmodifiableMap(languages);
    }

    /**
     * "zh-CN" and "zh-TW" become script tags, so their names show the script rather than the
     * region. "iw" and "jw" become "he" and "jv", and any other code is parsed as a language tag
     * as it stands.
     */
    private static Locale locale(String code) {
        switch (code) {
            case "zh-CN":
                return Locale.forLanguageTag("zh-Hans");
            case "zh-TW":
                return Locale.forLanguageTag("zh-Hant");
            case "iw":
                return Locale.forLanguageTag("he");
            case "jw":
                return Locale.forLanguageTag("jv");
            default:
                return Locale.forLanguageTag(code);
        }
    }
}
