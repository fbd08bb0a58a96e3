/*
 * Holds the five text values of one stored entry, each read and written only through its own
 * getter and setter with no checks or conversion, so a field stays null until its setter is called
 * and the last value set wins.
 */
package nl.valratix.blue.scorecounter;

/**
 * One saved entry of the visperiode table as a row of Lijst shows it.
 */
public class ItemDetails {
    private String datum;
    private String naam;
    private String locatie;
    private String score;
    private String notitie;

    public String getDatum() {
        return datum;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public String getNaam() {
        return naam;
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public String getLocatie() {
        return locatie;
    }

    public void setLocatie(String locatie) {
        this.locatie = locatie;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNotitie() {
        return notitie;
    }

    public void setNotitie(String notitie) {
        this.notitie = notitie;
    }
}
