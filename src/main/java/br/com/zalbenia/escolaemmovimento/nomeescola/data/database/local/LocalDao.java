package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

/**
 * Access to the local database.
 */
public interface LocalDao {
}
