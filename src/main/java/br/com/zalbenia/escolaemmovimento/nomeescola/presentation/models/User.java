package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

/**
 * The signed-in user: the e-mail identifies the user, the token the session with the API.
 */
public class User {

    private String email;
    private String token;

    public User(String email, String token) {
        this.email = email;
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

}
