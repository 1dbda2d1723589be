package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

/**
 * Error of the data layer: a code, a detail and the id of the message to show the user.
 */
public class DataException extends Exception {

    private final String code;
    private final int messageId;

    public DataException(String code, String detail, int messageId) {
        super(detail);
        this.code = code;
        this.messageId = messageId;
    }

    public String getCode() {
        return code;
    }

    public int getMessageId() {
        return messageId;
    }

}
