package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

/**
 * Base of the table contracts.
 */
public class BaseContract {
}
