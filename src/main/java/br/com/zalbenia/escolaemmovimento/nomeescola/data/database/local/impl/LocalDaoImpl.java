/*
 * Implements the local database interface, which declares no methods, so it has nothing to do.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDao;

public class LocalDaoImpl implements LocalDao {
}
