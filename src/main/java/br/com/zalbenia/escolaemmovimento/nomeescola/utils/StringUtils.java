package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

public final class StringUtils {

    /**
     * True for null as well as "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

}
