package lorverio.cuandopasa.neuquen.controlador;

import android.content.Context;

/**
 * Administrador de la base de datos de la aplicación: uno solo, hecho una vez con el contexto de la aplicación.
 * Nada lee aún una tabla, así que no abre ninguna.
 */
public class DatabaseManager {
    private static DatabaseManager instancia;
    private final Context context;

    //==============================================================================================
    //Constructor
    //==============================================================================================

    private DatabaseManager(Context context){
        this.context = context;
    }

    public static synchronized void init(Context context){
        if (instancia == null) {
            instancia = new DatabaseManager(context.getApplicationContext());
        }
    }
}
