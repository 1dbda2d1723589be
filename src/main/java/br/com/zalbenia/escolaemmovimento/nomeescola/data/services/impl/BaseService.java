package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

/**
 * Base of the data services.
 */
public abstract class BaseService {
}
