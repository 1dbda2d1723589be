/*
 * Callback through which a request hands back the exception that ended it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface ErrorListener {

    void onExceptionResponse(Exception exception);

}
