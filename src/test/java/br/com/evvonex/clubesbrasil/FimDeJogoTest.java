/*
 * Robolectric tests that play through the Jogo helper from the menu to the end of a game. They
 * then check the points stored in the placar table, the results screen filled from listagemjogo,
 * and the players' scoreboard. Scores follow the quiz rules also tested in QuizTest: +100 for a
 * right answer, −75 for a wrong one, −35 for a timeout, never below zero. Several tests idle the
 * main looper past the 30 s round clock to prove that a finished game schedules nothing more.
 */
package br.com.evvonex.clubesbrasil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Giving up, the end of a game, its results, the score and the scoreboard. */
@RunWith(RobolectricTestRunner.class)
public class FimDeJogoTest {

	/**
	 * Resets the quiz's static skip and detonar counters and gives the media player a playable
	 * file, so each test starts like a fresh process.
	 */
	@Before
	public void dispositivo() {
		Jogo.dispositivo();
	}

	private static String texto(View tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	/** Plays from the main menu: some right answers, then wrong ones until the lives are gone. */
	private static ListagemActivity fimDeJogo(TelaInicialActivity menu, int acertos) throws Exception {
		MasterFormActivity quiz = Jogo.jogar(menu, "Ana");
		for (int i = 0; i < acertos; i++)
			Jogo.responde(quiz, true);
		// The quiz starts with three lives, and the fourth wrong answer ends it. After acertos
		// right answers the final score is 100 × acertos − 300, floored at zero; for example 5
		// gives 500 − 300 = 200.
		for (int i = 0; i < 4; i++)
			Jogo.responde(quiz, false);
		assertTrue(quiz.isFinishing());
		// Opens the results from the very intent the quiz started, so it carries the quiz's
		// extras.
		return Jogo.abre(ListagemActivity.class, Jogo.esperaActivity(quiz));
	}

	@Test
	public void desistirGravaOsPontosEFechaOQuiz() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		Jogo.responde(quiz, true);
		// After one right answer (100 points), btn5 asks whether the named player gives up.
		quiz.findViewById(R.id.btn5).performClick();
		AlertDialog dialogo = Jogo.esperaDialogo();
		assertEquals("Olá Ana Deseja desistir do jogo? ", shadowOf(dialogo).getMessage().toString());
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Jogo.espera(quiz::isFinishing);
		// Confirming stores the points reached so far in Ana's placar row.
		assertEquals("100", Jogo.texto("SELECT pontos FROM placar WHERE nome = 'Ana'"));
	}

	@Test
	public void voltarNoQuizPerguntaSeDesiste() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		// Back is consumed (the call returns true) and raises the same prompt; the negative button
		// leaves the quiz running.
		assertTrue(quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialogo = Jogo.esperaDialogo();
		dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(quiz.isFinishing());
	}

	/** The screen a finished quiz still opens in the next 31 s, if any. */
	private static Intent depoisDoFim(MasterFormActivity quiz) throws InterruptedException {
		// The pause gives the app's own threads time to post their work before the looper is
		// advanced past the 30 s round clock; null below means no leftover timer opened a screen.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		return shadowOf(quiz).getNextStartedActivity();
	}

	/**
	 * Ends one game by wrong answers and another by letting every 30 s round time out, and checks
	 * that neither game leaves a clock behind.
	 */
	@Test
	public void semVidasPorErroOuPorTempoOCronometroNaoRecomeca() throws Exception {
		TelaInicialActivity menu = Jogo.menu(null);
		MasterFormActivity quiz = Jogo.jogar(menu, "Ana");
		for (int i = 0; i < 4; i++)
			Jogo.responde(quiz, false);
		Jogo.esperaActivity(quiz);
		assertNull(depoisDoFim(quiz));

		MasterFormActivity outro = Jogo.jogar(menu, "Bia");
		while (!outro.isFinishing()) {
			String antes = Jogo.brasao(outro);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
			// Each timeout costs a life and brings a new crest, unless it ended the game.
			Jogo.espera(() -> outro.isFinishing() || Jogo.novaRodada(outro, antes));
		}
		Jogo.esperaActivity(outro);
		assertNull(depoisDoFim(outro));
		// Four rows after two four-round games, so the table holds only the latest game's rounds.
		assertEquals("4", Jogo.texto("SELECT COUNT(*) FROM listagemjogo"));
	}

	@Test
	public void fimDasVidasAbreOsResultados() throws Exception {
		// One right answer then four wrong ones: one hit, four misses and five rows.
		ListagemActivity resultados = fimDeJogo(Jogo.menu(null), 1);
		View tela = resultados.getWindow().getDecorView();
		assertEquals("1", texto(tela, R.id.txtacertos));
		assertEquals("4", texto(tela, R.id.txterros));

		ListView lista = resultados.findViewById(R.id.list);
		ListAdapter adapter = lista.getAdapter();
		assertEquals(5, adapter.getCount());
		// The only right answer came in the first round, so it is row 0 and row 4 is the last
		// miss; rows follow the order in which they were played.
		String primeiro = Jogo.texto("SELECT nome_clube FROM listagemjogo WHERE acertou_errou = 'S'");
		View linha = adapter.getView(0, null, lista);
		assertEquals(primeiro, texto(linha, R.id.textoItem));
		// The results list shows the club's img_brasao_original drawable, found by the resource
		// the shadow drawable was created from.
		String original = Jogo.texto("SELECT img_brasao_original FROM clubes WHERE nome_clube = ?", primeiro);
		int brasao = shadowOf(((ImageView) linha.findViewById(R.id.imagemItem)).getDrawable()).getCreatedFromResId();
		assertEquals(original, resultados.getResources().getResourceEntryName(brasao));
		assertEquals(R.drawable.verde, ((ItemListView) adapter.getItem(0)).getIconeAcertouErrou());
		assertEquals(R.drawable.vermelho, ((ItemListView) adapter.getItem(4)).getIconeAcertouErrou());

		// Tapping a row toasts the club's name.
		shadowOf(lista).performItemClick(0);
		assertEquals("Você Clicou em: " + primeiro, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void placarGravadoApareceNoPlacarDosJogadores() throws Exception {
		TelaInicialActivity menu = Jogo.menu(null);
		// Five right answers then four wrong: 500 − 4 × 75 = 200. btnGravarPlacar stores that
		// score and closes the results.
		ListagemActivity resultados = fimDeJogo(menu, 5);
		resultados.findViewById(R.id.btnGravarPlacar).performClick();
		Jogo.espera(resultados::isFinishing);
		assertEquals("200", Jogo.texto("SELECT pontos FROM placar WHERE nome = 'Ana'"));

		// With no Google account, the scoreboard button opens the local list, where Ana's row
		// comes first.
		menu.findViewById(R.id.btn_listagem).performClick();
		ListagemPlacarJogadoresActivity placar = Jogo.abre(ListagemPlacarJogadoresActivity.class, Jogo.esperaActivity(menu));
		ListView lista = placar.findViewById(R.id.listjogadores);
		View linha = lista.getAdapter().getView(0, null, lista);
		assertEquals("Ana", texto(linha, R.id.textoItem));
		assertEquals("200", texto(linha, R.id.pontosItem));
		shadowOf(lista).performItemClick(0);
		assertEquals("Você Clicou em: Ana", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voltarNosResultadosPerguntaSeSaiSemSalvar() throws Exception {
		// Back on the results opens a CustomDialog: Cancel only hides it, and Ok finishes the
		// screen.
		ListagemActivity resultados = fimDeJogo(Jogo.menu(null), 0);
		assertTrue(resultados.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		CustomDialog dialogo = (CustomDialog) ShadowDialog.getLatestDialog();
		assertEquals("Olá Ana Deseja sair do jogo sem salvar o placar? ", ((TextView) dialogo.findViewById(R.id.mensagem)).getText().toString());
		dialogo.findViewById(R.id.CancelButton).performClick();
		assertFalse(dialogo.isShowing());
		assertFalse(resultados.isFinishing());
		dialogo.show();
		dialogo.findViewById(R.id.Ok_Button).performClick();
		assertTrue(resultados.isFinishing());

		// A results screen opened with no intent still returns RESULT_OK on back, and its result
		// intent must survive being written to a Parcel.
		ListagemActivity outra = Jogo.abre(ListagemActivity.class, null);
		outra.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(outra).getResultCode());
		Parcel parcel = Parcel.obtain();
		shadowOf(outra).getResultIntent().writeToParcel(parcel, 0);
		parcel.recycle();
	}

	@Test
	public void placarMostraOsQuinzeMelhoresComSuasEstrelas() throws Exception {
		Jogo.menu(null);
		// Seventeen rows go in; the list keeps the fifteen highest in descending order, so 10 and
		// 0 drop out and index 14 is 20.
		int[] pontos = { 0, 1099, 1100, 2100, 2101, 3100, 3101, 4100, 4101, 5100, 5101, 10, 20, 30, 40, 50, 60 };
		for (int i = 0; i < pontos.length; i++)
			Jogo.banco().execSQL("INSERT INTO placar (nome, pontos) VALUES ('J" + pontos[i] + "', " + pontos[i] + ")");
		ListView lista = Jogo.abre(ListagemPlacarJogadoresActivity.class, null).findViewById(R.id.listjogadores);
		ListAdapter adapter = lista.getAdapter();
		assertEquals(15, adapter.getCount());
		int[] estrelas = { R.drawable.estrelas5, R.drawable.estrelas4, R.drawable.estrelas4, R.drawable.estrelas3,
				R.drawable.estrelas3, R.drawable.estrelas2, R.drawable.estrelas2, R.drawable.estrelas1, R.drawable.estrelas1,
				R.drawable.estrelas0 };
		for (int i = 0; i < estrelas.length; i++) {
			ItemJogadorListView item = (ItemJogadorListView) adapter.getItem(i);
			// Index i holds pontos[10 − i], the ten largest values from 5101 down to 1099.
			assertEquals(pontos[10 - i], item.getPontos());
			// Star levels traced from these pairs: 5101 gives five, 4101–5100 four, 3101–4100
			// three, 2101–3100 two, 1100–2100 one, and 1099 none.
			assertEquals(item.getTexto(), estrelas[i], item.getIconeEstrela());
		}
		assertEquals(20, ((ItemJogadorListView) adapter.getItem(14)).getPontos());
	}

	@Test
	public void campeaoDepoisDaSextaEtapa() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		// The series is (rodada − 1) / 7 + 1, so rounds 1–7 draw series 1 and round 43 opens
		// series 7. The counter (rodada − 1) % 7 + 1 restarts at 1/7 with each new series.
		for (int rodada = 1; rodada <= 43; rodada++) {
			String serie = Jogo.texto("SELECT serie_clube FROM clubes WHERE nome_clube = ?", Jogo.clubeNaTela(quiz));
			assertEquals("rodada " + rodada, String.valueOf((rodada - 1) / 7 + 1), serie);
			Jogo.responde(quiz, true);
			assertEquals((rodada - 1) % 7 + 1 + "/7", texto(quiz.getWindow().getDecorView(), R.id.txtQuantidadeClasse));
		}
		// After 42 rounds fill six series, the 43rd right answer leaves the champion message as
		// the latest dialog.
		assertEquals("Parabéns você é um grande campeão.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// the game is over: neither the clock nor a skip takes points or lives any more
		View tela = quiz.getWindow().getDecorView();
		String pontos = texto(tela, R.id.textoPainel), vidas = texto(tela, R.id.txtvida);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		quiz.findViewById(R.id.btnsaltar).performClick();
		// The pause lets the skip's work reach the looper before 31 more seconds pass.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals(pontos, texto(tela, R.id.textoPainel));
		assertEquals(vidas, texto(tela, R.id.txtvida));
	}
}
