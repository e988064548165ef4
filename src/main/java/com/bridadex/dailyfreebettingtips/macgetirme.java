/*
 * Holds one item as nine String fields with no checks or conversion. It can be filled through the
 * all-arguments constructor or through the no-argument constructor and setters, as MacListesi does
 * field by field from JSON. Values stay as text: oran is not parsed as a number, and the adapter
 * compares durum against "0", "1" and "2". Fields left unset stay null.
 */
package com.bridadex.dailyfreebettingtips;

public class macgetirme {
    /**
     * All fields default to null until a constructor argument or setter assigns them.
     */
    private String id,macturu,evsahibi,deplasman,tahmin,yorum,oran,tarih,durum;

    //olusturucu
    public macgetirme() {
    }


    /**
     * Arguments are assigned positionally in the declared field order, so swapping two arguments
     * stores them under the wrong fields without any error.
     */
    public macgetirme(String id,String macturu,String evsahibi,String deplasman,String tahmin,String yorum,String oran,String tarih,String durum ) {
        this.id = id;
        this.macturu=macturu;
        this.evsahibi=evsahibi;
        this.deplasman=deplasman;
        this.tahmin=tahmin;
        this.yorum=yorum;
        this.oran=oran;
        this.tarih=tarih;
        this.durum=durum;
    }

    //getirme işlemi
    public String getid() {
        return id;
    }

    public String getmacturu() {
        return macturu;
    }

    public String getevsahibi() {

        return evsahibi;
    }

    public String getdeplasman() {

        return deplasman;
    }

    public String gettahmin() {

        return tahmin;
    }

    public String getyorum() {

        return yorum;
    }

    public String getoran() {

        return oran;
    }

    public String gettarih() {

        return tarih;
    }

    /**
     * Returned as stored; the adapter trims this value before choosing the row's icon.
     */
    public String getdurum(){return durum;}


    //set işlemi
    public void setid(String id) {
        this.id = id;
    }

    public void setmacturu(String macturu) {
        this.macturu = macturu;
    }

    public void setevsahibi(String evsahibi) {
        this.evsahibi=evsahibi;
    }

    public void setdeplasman(String deplasman) {
        this.deplasman=deplasman;
    }

    public void settahmin(String tahmin) {

        this.tahmin=tahmin;
    }

    public void setyorum(String yorum) {

        this.yorum=yorum;
    }

    public void setoran(String oran) {

        this.oran = oran;
    }

    public void settarih(String tarih) {

        this.tarih=tarih;
    }

    public void setdurum(String durum){
        this.durum=durum;
    }
}
