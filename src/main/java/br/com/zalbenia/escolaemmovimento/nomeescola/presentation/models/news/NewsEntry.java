package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news;

/**
 * An item of the news: a message or an event, with the user's answer to it.
 */
public abstract class NewsEntry {

    private int id;
    private String answer;

    public NewsEntry(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
