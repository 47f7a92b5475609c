/*
 * Robolectric tests of the main menu and help screens: the exit and rate prompts, Google sign-in
 * through Plus.AccountApi, the leaderboard, the options menus and the ad slots. Sign-in state is
 * the default account, which a test may set and the @After step clears. The rate prompt depends on
 * how many times the menu has opened and on looper time, which the tests advance with idleFor.
 */
package br.com.evvonex.clubesbrasil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Help, leaving, the rate prompt, Google sign-in, the options menus and the ads. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void dispositivo() {
		Jogo.dispositivo();
	}

	@After
	public void saiDaConta() {
		// Clears the account so one test's sign-in does not carry into the next.
		Plus.AccountApi.clearDefaultAccount(null);
	}

	private static boolean voltar(Activity activity) {
		// Returns true when the activity consumed the back key.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void ajudaAbreEFechaPeloBotaoEPeloVoltar() throws Exception {
		TelaInicialActivity menu = Jogo.menu(null);
		// btn_gravarJogador opens the help screen; btn5 closes it, and back is consumed there too.
		menu.findViewById(R.id.btn_gravarJogador).performClick();
		Intent intent = Jogo.esperaActivity(menu);
		assertEquals(AjudaActivity.class.getName(), intent.getComponent().getClassName());

		AjudaActivity ajuda = Jogo.abre(AjudaActivity.class, intent);
		ajuda.findViewById(R.id.btn5).performClick();
		Jogo.espera(ajuda::isFinishing);
		assertTrue(voltar(Jogo.abre(AjudaActivity.class, intent)));
	}

	@Test
	public void sairPerguntaAntesDeFecharOJogo() throws Exception {
		TelaInicialActivity menu = Jogo.menu(null);
		// btn5 asks before leaving. No keeps the menu, and back raises the same prompt, whose Yes
		// finishes the menu.
		menu.findViewById(R.id.btn5).performClick();
		AlertDialog dialogo = Jogo.esperaDialogo();
		assertEquals("Deseja sair do jogo?", shadowOf(dialogo).getMessage().toString());
		dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());

		assertTrue(voltar(menu));
		dialogo = ShadowAlertDialog.getLatestAlertDialog();
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
		// The last toast after leaving is this fixed text.
		assertEquals("Not showing, no internet connection?", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Instrumenting the app's package lets its clock reads follow the looper time moved by
	 * idleFor.
	 */
	@Test
	@Config(instrumentedPackages = "br.com.evvonex.clubesbrasil")
	public void avaliarAPartirDaOitavaAberturaUmDiaDepoisDaPrimeira() throws Exception {
		// Eight openings never show the prompt.
		for (int abertura = 1; abertura <= 8; abertura++) {
			Jogo.menu(null);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		// A day later the ninth opening shows it, and Rate opens the store page for this package.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
		TelaInicialActivity menu = Jogo.menu(null);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo.isShowing());
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=br.com.evvonex.clubesbrasil"), shadowOf(menu).getNextStartedActivity().getData());

		// After rating, a further opening shows nothing.
		ShadowAlertDialog.reset();
		Jogo.menu(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Same opening count and delay; No thanks also stops later offers.
	 */
	@Test
	@Config(instrumentedPackages = "br.com.evvonex.clubesbrasil")
	public void naoObrigadoParaDeOferecerAAvaliacao() throws Exception {
		for (int abertura = 1; abertura <= 8; abertura++)
			Jogo.menu(null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
		Jogo.menu(null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ShadowAlertDialog.reset();
		Jogo.menu(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Without an account the menu starts sign-in for a result. A cancelled result shows
	 * signin_failure and keeps sign-out hidden.
	 */
	@Test
	public void semContaOInicioPedeOLoginEOCancelamentoMostraOErro() {
		TelaInicialActivity menu = Jogo.abre(TelaInicialActivity.class, null);
		ShadowActivity.IntentForResult login = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(ConnectionResult.ACTION_SIGN_IN, login.intent.getAction());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_in_button).getVisibility());

		shadowOf(menu).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		assertEquals(menu.getString(R.string.signin_failure),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.GONE, menu.findViewById(R.id.sign_out_button).getVisibility());
	}

	/**
	 * With account Ana, Jogar skips the name dialog and sends conectado=true, and the scoreboard
	 * button opens the leaderboard. Three right answers, 300 points, are then submitted as the
	 * best score.
	 */
	@Test
	public void comContaJogaDiretoMostraORankingEEnviaOPlacar() throws Exception {
		TelaInicialActivity menu = Jogo.abre(TelaInicialActivity.class, null);
		ShadowActivity.IntentForResult login = shadowOf(menu).getNextStartedActivityForResult();
		shadowOf(menu).clearNextStartedActivities();
		Plus.AccountApi.setDefaultAccount("Ana");
		shadowOf(menu).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals("Ana", menu.displayName);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_out_button).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.sign_in_button).getVisibility());

		menu.findViewById(R.id.btn_jogar).performClick();
		Intent jogo = Jogo.esperaActivity(menu);
		assertEquals(MasterFormActivity.class.getName(), jogo.getComponent().getClassName());
		assertTrue(jogo.getBooleanExtra("conectado", false));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		menu.findViewById(R.id.btn_listagem).performClick();
		Intent ranking = Jogo.esperaActivity(menu);
		assertEquals(Games.ACTION_SHOW_LEADERBOARD, ranking.getAction());

		MasterFormActivity quiz = Jogo.abre(MasterFormActivity.class, jogo);
		for (int i = 0; i < 3; i++)
			Jogo.responde(quiz, true);
		// The results screen, opened with no intent, sends the score of the game just played.
		ListagemActivity resultados = Jogo.abre(ListagemActivity.class, null);
		resultados.findViewById(R.id.btnGravarPlacar).performClick();
		Jogo.espera(resultados::isFinishing);
		assertEquals(Long.valueOf(300), Games.Leaderboards.getBestScore(menu.getString(R.string.leaderboard_futebol_clubes)));

		// Signing out swaps the buttons back, and the sign-in button starts sign-in again.
		menu.findViewById(R.id.sign_out_button).performClick();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_in_button).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.sign_out_button).getVisibility());
		menu.findViewById(R.id.sign_in_button).performClick();
		assertEquals(ConnectionResult.ACTION_SIGN_IN, shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
	}

	/**
	 * The results screen asks for sign-in on its own and takes the account's display name.
	 */
	@Test
	public void resultadosEntramNaContaDepoisDoLogin() {
		Jogo.menu(null);
		ListagemActivity resultados = Jogo.abre(ListagemActivity.class, null);
		ShadowActivity.IntentForResult login = shadowOf(resultados).getNextStartedActivityForResult();
		assertEquals(ConnectionResult.ACTION_SIGN_IN, login.intent.getAction());
		Plus.AccountApi.setDefaultAccount("Ana");
		shadowOf(resultados).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals("Ana", resultados.displayName);
	}

	/**
	 * Signed in but without a network on return, the scoreboard button opens the local list rather
	 * than the leaderboard.
	 */
	@Test
	public void foraDaRedeAoVoltarOPlacarEOLocal() throws Exception {
		Plus.AccountApi.setDefaultAccount("Ana");
		ActivityController<TelaInicialActivity> tela = Robolectric.buildActivity(TelaInicialActivity.class).setup();
		TelaInicialActivity menu = tela.get();
		// The network is removed while the menu is stopped, so the restart finds it gone.
		tela.pause().stop();
		shadowOf(menu.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		tela.restart().start().resume();
		menu.findViewById(R.id.btn_listagem).performClick();
		assertEquals(new ComponentName(menu, ListagemPlacarJogadoresActivity.class), Jogo.esperaActivity(menu).getComponent());
	}

	@Test
	public void menusDeOpcoesInflam() throws Exception {
		// The menu, the quiz and the help screen each inflate a one-item options menu.
		for (Activity activity : new Activity[] { Jogo.menu(null), Jogo.jogar("Ana"), Jogo.abre(AjudaActivity.class, null) }) {
			RoboMenu menu = new RoboMenu(activity);
			assertTrue(activity.onCreateOptionsMenu(menu));
			assertEquals(1, menu.size());
		}
	}

	/**
	 * Each ad container holds an AdView as its first child, and neither screen starts an activity
	 * on its own.
	 */
	@Test
	public void anunciosTemSeuLugarENaoAbremNada() {
		TelaInicialActivity menu = Jogo.menu(null);
		assertTrue(((ViewGroup) menu.findViewById(R.id.layoutAnuncio)).getChildAt(0) instanceof AdView);
		AjudaActivity ajuda = Jogo.abre(AjudaActivity.class, null);
		assertTrue(((ViewGroup) ajuda.findViewById(R.id.linearAnuncio)).getChildAt(0) instanceof AdView);
		assertNull(shadowOf(ajuda).getNextStartedActivity());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
