/*
 * Robolectric tests of startup. Splash shows a ProgressDialog after 3 s, starts
 * TelaInicialActivity and finishes, unless it is left first. The menu's creation copies
 * tfutebol2.db into the database path, and preparaTabelaClubes spreads the clubs over the series.
 */
package br.com.evvonex.clubesbrasil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Android launches Splash, which opens the main menu; the menu installs the database. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	@Test
	public void splashAbreOMenuPrincipalDepoisDeTresSegundos() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// No dialog exists before the 3 s delay.
		assertNull(ShadowDialog.getLatestDialog());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

		Intent aberta = Jogo.esperaActivity(splash);
		assertEquals(TelaInicialActivity.class.getName(), aberta.getComponent().getClassName());
		Jogo.espera(splash::isFinishing);
		// The intent Splash sent must also build a working menu.
		Jogo.menu(aberta);
	}

	@Test
	public void voltarAntesDosTresSegundosNaoAbreNada() {
		ActivityController<Splash> tela = Robolectric.buildActivity(Splash.class).setup();
		// Finishing and destroying the screen before the delay must cancel it: no dialog and no
		// started screen.
		tela.get().finish();
		tela.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(tela.get()).getNextStartedActivity());
	}

	@Test
	public void menuCopiaEAbreOBancoNaPrimeiraExecucao() {
		File banco = RuntimeEnvironment.getApplication().getDatabasePath("tfutebol2.db");
		// The file is absent until the menu first runs.
		assertFalse(banco.exists());

		Jogo.menu(null);

		SQLiteDatabase db = SQLiteDatabase.openDatabase(banco.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// SUM of the comparison counts the rows where it is 1, so 88 of 88 means every club starts
		// marked 'V'.
		Cursor c = db.rawQuery("SELECT COUNT(*), SUM(acertou_errou = 'V') FROM clubes", null);
		c.moveToFirst();
		assertEquals(88, c.getInt(0));
		assertEquals(88, c.getInt(1));
		c.close();
		db.close();
	}

	@Test
	public void preparaTabelaPoeDezClubesEmCadaSerie() throws Exception {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// The file is created before it is opened, and dbQuery is used only after both calls.
		helper.CriarDataBase();
		helper.abrirDataBase();
		helper.dbQuery.execSQL("UPDATE clubes SET serie_clube = NULL");
		helper.preparaTabelaClubes();
		Cursor c = helper.dbQuery.rawQuery("SELECT COUNT(*) FROM clubes GROUP BY serie_clube ORDER BY serie_clube", null);
		StringBuilder series = new StringBuilder();
		while (c.moveToNext())
			series.append(c.getInt(0)).append(' ');
		c.close();
		helper.close();
		// Ten clubs per series: 88 clubs fill eight series of ten and leave eight in a ninth, with
		// no NULL group, so every club gets a series.
		assertEquals("10 10 10 10 10 10 10 10 8 ", series.toString());
	}
}
