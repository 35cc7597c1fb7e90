/*
 * Plain holder for a name text view, a description text view, a logo image and two buttons, so a
 * caller can look them up once and reuse them. The fields are public and also reachable through
 * matching getters and setters that only read or assign the field. The class is package-private,
 * so only code in the adapter package can use it.
 */
package calneto.game.handtools.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    public TextView mtvNombre;
    public TextView mtvDescripcion;
    public ImageView mivLogo;
    public Button mbtCartas;
    public Button mbTablero;

    public TextView getMtvNombre() {
        return mtvNombre;
    }

    public void setMtvNombre(TextView mtvNombre) {
        this.mtvNombre = mtvNombre;
    }

    public TextView getMtvDescripcion() {
        return mtvDescripcion;
    }

    public void setMtvDescripcion(TextView mtvDescripcion) {
        this.mtvDescripcion = mtvDescripcion;
    }

    public ImageView getMivLogo() {
        return mivLogo;
    }

    public void setMivLogo(ImageView mivLogo) {
        this.mivLogo = mivLogo;
    }

    public Button getMbtCartas() {
        return mbtCartas;
    }

    public void setMbtCartas(Button mbtCartas) {
        this.mbtCartas = mbtCartas;
    }

    public Button getMbTablero() {
        return mbTablero;
    }

    public void setMbTablero(Button mbTablero) {
        this.mbTablero = mbTablero;
    }
}
