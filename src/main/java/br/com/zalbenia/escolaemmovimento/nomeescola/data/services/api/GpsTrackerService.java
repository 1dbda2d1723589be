package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api;

/**
 * Service of the GPS tracker endpoint.
 */
public interface GpsTrackerService {
}
