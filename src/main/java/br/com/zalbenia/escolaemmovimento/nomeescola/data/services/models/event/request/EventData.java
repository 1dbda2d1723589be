package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request;

/**
 * An event as the user sends it to the API.
 */
public class EventData {

    private int id;
    private String title;
    private String date;

    public EventData(int id, String title, String date) {
        this.id = id;
        this.title = title;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

}
