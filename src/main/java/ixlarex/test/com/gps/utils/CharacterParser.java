package ixlarex.test.com.gps.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音：each Chinese character becomes its pinyin in lower case without tones; every other
 * character is kept as it is. The readings come from the platform's ICU Han-Latin rules.
 */
public class CharacterParser {
    private static final CharacterParser characterParser = new CharacterParser();
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static CharacterParser getInstance() {
        return characterParser;
    }

    public String toPinyin(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(transliterator.transliterate(chs.substring(i, i + 1)));
        }
        return buffer.toString();
    }
}
