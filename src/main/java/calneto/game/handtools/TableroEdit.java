/*
 * Lets the user fill a board of sixteen slots with distinct cards picked from a horizontal
 * carousel, then hands the board back to the caller as a comma-separated list of card numbers.
 * onCreate builds the icon table, sets up the carousel with CarouselPagerAdapterNav and collects
 * the slot layouts through init before the first highlight pass. The static helpers agregar,
 * buscar and seleccionar work on the slot list held in a static field, so they only work between
 * onCreate and onDestroy, which sets it to null. Each slot keeps its state in its own views:
 * tvAgregado reads "0" when free and "1" when taken, and tvNumeroEdit holds the card number, reset
 * to "99" when emptied.
 */
package calneto.game.handtools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import calneto.game.handtools.adapter.CarouselPagerAdapter;
import calneto.game.handtools.adapter.CarouselPagerAdapterNav;

public class TableroEdit extends AppCompatActivity {

    /**
     * Read once when the class is loaded, so imageArray and the navigation pager's page count are
     * sized from Carta.count as it was at that moment.
     */
    public static int cantidad = Carta.count;
    /**
     * Filled in onCreate with the icon resource of each card index from 0 to cantidad - 1.
     */
    public static int[] imageArray = new int[cantidad];
    public CarouselPagerAdapter adapter;
    public static CarouselPagerAdapterNav adapterNav;
    public static ViewPager pagerNav;
    private RelativeLayout PanelTablero;
    private static ArrayList<LinearLayout> cuadros;
    /**
     * Kept static so the static helpers can show toasts; it points at the latest created instance
     * until that instance is destroyed.
     */
    private static Context context;
    /**
     * Page the navigation carousel opens on.
     */
    public static int FIRST_PAGE = 0;
    /**
     * Multiplier for the navigation carousel's page count; with 1, each card appears exactly once.
     */
    public static final int LOOPS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablero_edit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        PanelTablero = (RelativeLayout) findViewById(R.id.RLPanelTablero);
        context = this;

        int i = 0;
        // Creates a Carta only to read the card type for index i; every onCreate rewrites the
        // shared static array.
        for (i = 0; i < cantidad; i++) {
            Carta lectura = new Carta();
            imageArray[i] = lectura.getTipoCarta(i).getIcono();
        }

        pagerNav = (ViewPager) findViewById(R.id.vpCartasNav);
        //Configurando resolucion del dispositivo
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int anchoPantalla = metrics.widthPixels;
        //Obtenemos 1/5 de la resolucion del dispositivo para el ajuste del PageMargin
        int quintoPantalla = (anchoPantalla / 5);
        //Multiplicamos el 1/5 de la pantalla por 4 para obtener el margen deseado
        int cuatroQuintosPantalla = (quintoPantalla * 4);
        // On a 1080-pixel-wide screen the fifth is 216 and the margin is -864, so each following
        // page starts 216 pixels to the right of the previous one and about five cards show at
        // once.
        pagerNav.setPageMargin(-cuatroQuintosPantalla);
        adapterNav = new CarouselPagerAdapterNav(this, getSupportFragmentManager());
        pagerNav.setAdapter(adapterNav);
        // Keeps up to ten pages on each side attached, so their fragments stay findable by tag
        // through the adapter's getRootView.
        pagerNav.setOffscreenPageLimit(10);
        pagerNav.setCurrentItem(FIRST_PAGE);

        // init must run before seleccionar, which walks the slot list and would fail while it is
        // null.
        init();
        seleccionar();
    }

    /**
     * Highlights the first free slot in list order and gives every other free slot the plain
     * background; taken slots keep the background agregar gave them. For example, with slots 1 to
     * 3 filled, slot 4 is highlighted and slots 5 to 16 are plain. It is called after each add,
     * removal or clear, so the highlight follows the next slot agregar will fill.
     */
    public static void seleccionar(){
        int i=0;
        // Counts the free slots seen so far; only the first one, while this is still 1, gets the
        // selected background.
        int orden=1;
        for (i=0;i<cuadros.size();i++){
            TextView TVcantidadAgregado;
            LinearLayout LTfondoTablero;

            final View LYvista = cuadros.get(i);
            TVcantidadAgregado = (TextView) LYvista.findViewById(R.id.tvAgregado);
            LTfondoTablero = (LinearLayout) LYvista.findViewById(R.id.fondoTablero);
            if(TVcantidadAgregado.getText().equals("0")){
                //el primer cuadro libre queda marcado como seleccionado
                if(orden==1) LTfondoTablero.setBackgroundResource(R.drawable.background_carta_seleccionada);
                else LTfondoTablero.setBackgroundResource(R.drawable.background_carta);
                orden++;
            }
        }
    }

    /**
     * Linear scan comparing the given text with each slot's tvNumeroEdit; agregar uses it to keep
     * a card from appearing twice. For example, buscar("7") is true as soon as any slot shows 7.
     */
    public static boolean buscar(String buscar){
        int i=0;
        for (i=0;i<cuadros.size();i++){
            TextView TVnumero;

            final View LYvista = cuadros.get(i);
            TVnumero = (TextView) LYvista.findViewById(R.id.tvNumeroEdit);
            if(TVnumero.getText().equals(buscar)){
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the card into the first free slot, unless that card number is already on the board, in
     * which case only a toast is shown. Either way the loop stops at that first free slot, and
     * with no free slot nothing changes. The final seleccionar moves the highlight on.
     */
    public static void agregar(int carta){
        int i=0;
        for (i=0;i<cuadros.size();i++){
            TextView TVnumero;
            TextView TVcantidadAgregado;
            ImageView IVimagen;
            ImageView IVmarcador;
            LinearLayout LTfondoTablero;

            final View LYvista = cuadros.get(i);
            TVnumero = (TextView) LYvista.findViewById(R.id.tvNumeroEdit);
            TVcantidadAgregado = (TextView) LYvista.findViewById(R.id.tvAgregado);
            IVmarcador = (ImageView) LYvista.findViewById(R.id.ivMarcador);
            LTfondoTablero = (LinearLayout) LYvista.findViewById(R.id.fondoTablero);
            if(!TVcantidadAgregado.getText().equals("0")){
                //ya ocupado
                continue;
            }
            else{
                // The duplicate check covers the whole board, not just the slots before this one.
                if(!buscar(Integer.toString(carta))) {
                    //agregando carta
                    IVimagen = (ImageView) LYvista.findViewById(R.id.ivCarta);
                    Carta lectura = new Carta();
                    IVimagen.setImageResource(lectura.getTipoCarta(carta).getIcono());
                    TVcantidadAgregado.setText("1");
                    TVnumero.setText(Integer.toString(carta));
                    IVmarcador.setVisibility(View.VISIBLE);
                    LTfondoTablero.setBackgroundResource(R.drawable.background_carta);
                    // Tapping a filled slot empties it in place and re-runs the highlight; the
                    // listener stays on the slot afterwards and is replaced when agregar fills the
                    // slot again.
                    LYvista.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView TVnumero;
                            TextView TVcantidadAgregado;
                            ImageView IVimagen;
                            ImageView IVmarcador;

                            final View LYvista = v;
                            TVnumero = (TextView) LYvista.findViewById(R.id.tvNumeroEdit);
                            IVmarcador = (ImageView) LYvista.findViewById(R.id.ivMarcador);
                            TVcantidadAgregado = (TextView) LYvista.findViewById(R.id.tvAgregado);
                            IVimagen = (ImageView) LYvista.findViewById(R.id.ivCarta);
                            IVmarcador.setVisibility(View.INVISIBLE);
                            IVimagen.setImageResource(android.R.color.transparent);
                            TVcantidadAgregado.setText("0");
                            TVnumero.setText("99");
                            seleccionar();
                        }
                    });
                }
                else{
                    // Uses the static context, so it needs an activity that has been created and
                    // not yet destroyed.
                    Toast.makeText(context,"Carta agregada",Toast.LENGTH_SHORT).show();
                }
                // Stops after the first free slot, so one call fills at most one slot.
                break;
            }
        }
        seleccionar();
    }

    /**
     * List order decides both the order in which agregar fills slots and the order of the numbers
     * in the string returned by the ready action.
     */
    private void init() {
        cuadros = new ArrayList<LinearLayout>();
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro1));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro2));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro3));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro4));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro5));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro6));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro7));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro8));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro9));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro10));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro11));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro12));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro13));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro14));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro15));
        cuadros.add((LinearLayout) findViewById(R.id.tabCuadro16));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static references so the destroyed screen and its views can be freed.
        context = null;
        cuadros = null;
        pagerNav = null;
        adapterNav = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tablero_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, marking the event handled even for ids not matched below.
        switch (item.getItemId()){
            case R.id.ready:
                // For the ready action, any slot still showing "0" blocks finishing.
                boolean hay = false;
                for (int i=0;i<cuadros.size();i++){
                    TextView LTagregado = (TextView) cuadros.get(i).findViewById(R.id.tvAgregado);
                    if(LTagregado.getText().equals("0")){
                        hay = true;
                        break;
                    }
                }
                if(hay){
                    //falta agregar
                    Toast.makeText(context,"Aún te faltan cartas en tu tablero",Toast.LENGTH_SHORT).show();
                }
                else{
                    //agregar nuevo juego
                    String tableroEdit = "";
                    // Joins the slot numbers in list order; for example, cards 4, 9, …, 2 give
                    // "4,9,…,2" with no trailing comma, which is placed under the extra
                    // "tableroArray" with RESULT_OK before the activity finishes.
                    for (int i=0;i<cuadros.size();i++){
                        TextView LTnumero = (TextView) cuadros.get(i).findViewById(R.id.tvNumeroEdit);
                        if(i==cuadros.size()-1){
                            tableroEdit+=LTnumero.getText();
                        }
                        else{
                            tableroEdit+=LTnumero.getText()+",";
                        }
                    }

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("tableroArray",tableroEdit);
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
                break;
            case R.id.clear:
                // Resets every slot exactly as the slot click listener does, leaving all slots
                // free, so the highlight ends on slot 1.
                for(int i=0;i<cuadros.size();i++){
                    TextView TVnumero;
                    TextView TVcantidadAgregado;
                    ImageView IVimagen;
                    ImageView IVmarcador;

                    final View LYvista = cuadros.get(i);
                    TVnumero = (TextView) LYvista.findViewById(R.id.tvNumeroEdit);
                    IVmarcador = (ImageView) LYvista.findViewById(R.id.ivMarcador);
                    TVcantidadAgregado = (TextView) LYvista.findViewById(R.id.tvAgregado);
                    IVimagen = (ImageView) LYvista.findViewById(R.id.ivCarta);
                    IVmarcador.setVisibility(View.INVISIBLE);
                    IVimagen.setImageResource(android.R.color.transparent);
                    TVcantidadAgregado.setText("0");
                    TVnumero.setText("99");
                    seleccionar();
                }
                break;
        }
        return true;
    }
}
