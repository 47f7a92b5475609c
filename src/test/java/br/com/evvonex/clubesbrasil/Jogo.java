package br.com.evvonex.clubesbrasil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: plays the user's and the device's part. */
class Jogo {

	/** The device's part: media that plays; and a fresh process's game state. */
	static void dispositivo() {
		// Every data source reports 500 ms of media and no preparation delay, so the app's players
		// can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// These statics outlive an activity, so they are reset as a new process would have them.
		MasterFormActivity.pularClube = 0;
		MasterFormActivity.detonar = 0;
	}

	/** Lets the main looper run, as the work of the app's threads reaches it, until the condition holds. */
	static void espera(BooleanSupplier condicao) throws InterruptedException {
		// Gives up after 1000 rounds of 5 ms, about 5 s, and then the assertion fails.
		for (int i = 0; i < 1000 && !condicao.getAsBoolean(); i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condicao.getAsBoolean());
	}

	/** Waits until the activity has started another one, and returns its intent. */
	static Intent esperaActivity(Activity activity) throws InterruptedException {
		espera(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T abre(Class<T> classe, Intent intent) {
		return Robolectric.buildActivity(classe, intent).setup().get();
	}

	/** The main menu, without the sign-in screen that its start asks for. */
	static TelaInicialActivity menu(Intent intent) {
		TelaInicialActivity menu = abre(TelaInicialActivity.class, intent);
		// Drops the sign-in intent the menu starts on launch, so the next started activity comes
		// from the test's own clicks.
		shadowOf(menu).clearNextStartedActivities();
		return menu;
	}

	static AlertDialog esperaDialogo() throws InterruptedException {
		espera(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** From the main menu: Jogar, the player's name, Jogar; returns the quiz. */
	static MasterFormActivity jogar(TelaInicialActivity menu, String nome) throws InterruptedException {
		menu.findViewById(R.id.btn_jogar).performClick();
		AlertDialog dialogo = esperaDialogo();
		((EditText) dialogo.findViewById(R.id.username)).setText(nome);
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent intent = esperaActivity(menu);
		assertEquals(MasterFormActivity.class.getName(), intent.getComponent().getClassName());
		return abre(MasterFormActivity.class, intent);
	}

	static MasterFormActivity jogar(String nome) throws InterruptedException {
		return jogar(menu(null), nome);
	}

	static SQLiteDatabase banco() {
		String caminho = RuntimeEnvironment.getApplication().getDatabasePath("tfutebol2.db").getPath();
		return SQLiteDatabase.openDatabase(caminho, null, SQLiteDatabase.OPEN_READWRITE);
	}

	static String texto(String sql, String... args) {
		SQLiteDatabase db = banco();
		Cursor c = db.rawQuery(sql, args);
		// Null when the query returns no row.
		String valor = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return valor;
	}

	/** The drawable name of the crest on screen. */
	static String brasao(Activity quiz) {
		ImageView imagem = quiz.findViewById(R.id.imagemBrasao);
		return quiz.getResources().getResourceEntryName(shadowOf(imagem.getDrawable()).getCreatedFromResId());
	}

	/** The club whose crest is on screen, as the player recognises it. */
	static String clubeNaTela(Activity quiz) {
		return texto("SELECT nome_clube FROM clubes WHERE img_brasao = ?", brasao(quiz));
	}

	static Button botao(Activity quiz, boolean certo) {
		String clube = clubeNaTela(quiz);
		for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 }) {
			Button botao = quiz.findViewById(id);
			// Buttons with empty text are skipped, so one is never taken as a wrong answer.
			if (botao.getText().toString().equals(clube) == certo && botao.getText().length() > 0)
				return botao;
		}
		// Unreachable after fail, which throws. The return only satisfies the compiler's need for
		// a value.
		fail("nenhum botão " + (certo ? "certo" : "errado") + " para " + clube);
		return null;
	}

	/** A quiz crest other than the one before is on screen: the next round has begun. */
	static boolean novaRodada(Activity quiz, String antes) {
		// Only quiz crests match [abcd][12]_, so any other drawable in the crest view is not taken
		// for a new round.
		return !brasao(quiz).equals(antes) && brasao(quiz).matches("[abcd][12]_.*");
	}

	/** Answers the round, right or wrong, and waits for the next one (or the end of the game). */
	static void responde(Activity quiz, boolean certo) throws InterruptedException {
		String antes = brasao(quiz);
		// A new dialog, such as the champion message, also ends the wait, as does the quiz
		// finishing.
		AlertDialog dialogoAntes = ShadowAlertDialog.getLatestAlertDialog();
		botao(quiz, certo).performClick();
		espera(() -> quiz.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != dialogoAntes
				|| novaRodada(quiz, antes));
	}
}
