/*
 * Pairs a language code with its text; in history output, lang and text become the child elements
 * of each kuvaus element.
 */
package fi.vm.sade.authentication.service.types;

/**
 * A text in one language.
 */
public class TextDTO {

    private String lang;
    private String text;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
