/*
 * Robolectric tests of the quiz rules, each game entered through the Jogo helper. They cover a
 * crest and four name buttons per round; 100 points for a right answer, 75 off for a wrong one and
 * 35 off for a timeout, floored at zero; three lives; a 30 s clock that pauses; two skips; the
 * detonar bonus; stars; an extra life; and sound. Static counters are reset before each test, and
 * results are read both from the screen and from tfutebol2.db.
 */
package br.com.evvonex.clubesbrasil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** From the main menu into the quiz, and its rounds. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	@Before
	public void dispositivo() {
		Jogo.dispositivo();
	}

	private static String texto(MasterFormActivity quiz, int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	private static int quadro(MasterFormActivity quiz, int id) {
		// The resource id the view's background drawable was created from.
		return shadowOf(quiz.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static int fundo(MasterFormActivity quiz, int id) {
		// Returns 0 when the view has no background, where quadro would fail on null.
		return quiz.findViewById(id).getBackground() == null ? 0 : quadro(quiz, id);
	}

	@Test
	public void jogarGuardaOJogadorNoPlacarEAbreOQuiz() throws Exception {
		TelaInicialActivity menu = Jogo.menu(null);
		Jogo.jogar(menu, "Ana");
		// The name is kept in a static field, and retornaid is the _id of the placar row just
		// inserted.
		assertEquals("Ana", TelaInicialActivity.nomeJogador);
		assertEquals(String.valueOf(TelaInicialActivity.retornaid), Jogo.texto("SELECT _id FROM placar WHERE nome = 'Ana'"));

		// the next game: the box comes filled with the last name typed, and a new row is the player's
		menu.findViewById(R.id.btn_jogar).performClick();
		AlertDialog dialogo = Jogo.esperaDialogo();
		assertEquals("Ana", ((EditText) dialogo.findViewById(R.id.username)).getText().toString());
		((EditText) dialogo.findViewById(R.id.username)).setText("Bia");
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(MasterFormActivity.class.getName(), Jogo.esperaActivity(menu).getComponent().getClassName());
		// Bia's new row id replaces Ana's in retornaid.
		assertEquals(String.valueOf(TelaInicialActivity.retornaid), Jogo.texto("SELECT _id FROM placar WHERE nome = 'Bia'"));
	}

	@Test
	public void rodadaMostraBrasaoEQuatroNomesEContaAcertoEErro() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		// The first crest comes from series 1 and has an a1_ or a2_ prefix, and all four names
		// belong to series 1.
		assertTrue(Jogo.brasao(quiz).matches("a[12]_.*"));
		String clube = Jogo.clubeNaTela(quiz);
		int certos = 0;
		for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 }) {
			String nome = ((Button) quiz.findViewById(id)).getText().toString();
			assertEquals("1", Jogo.texto("SELECT serie_clube FROM clubes WHERE nome_clube = ?", nome));
			certos += nome.equals(clube) ? 1 : 0;
		}
		// Exactly one button names the club on screen.
		assertEquals(1, certos);

		Jogo.responde(quiz, true);
		// A right answer gives 100 points, a green box for round 1, 1/7, and an 'S' row.
		assertEquals("100", texto(quiz, R.id.textoPainel));
		assertEquals(R.drawable.quadroverdadeiro, quadro(quiz, R.id.vl1));
		assertEquals("1/7", texto(quiz, R.id.txtQuantidadeClasse));
		assertEquals("S", Jogo.texto("SELECT acertou_errou FROM listagemjogo WHERE nome_clube = ?", clube));

		String outro = Jogo.clubeNaTela(quiz);
		Jogo.responde(quiz, false);
		// A wrong one gives 100 − 75 = 25, lives 3 → 2, a red box for round 2, 2/7, and an 'N'
		// row.
		assertEquals("25", texto(quiz, R.id.textoPainel));
		assertEquals("2", texto(quiz, R.id.txtvida));
		assertEquals(R.drawable.quadrofalso, quadro(quiz, R.id.vl2));
		assertEquals("2/7", texto(quiz, R.id.txtQuantidadeClasse));
		assertEquals("N", Jogo.texto("SELECT acertou_errou FROM listagemjogo WHERE nome_clube = ?", outro));
	}

	/**
	 * A wrong answer at 0 points would be 0 − 75, and is held at 0.
	 */
	@Test
	public void pontosNuncaFicamNegativos() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		Jogo.responde(quiz, false);
		assertEquals("0", texto(quiz, R.id.textoPainel));
	}

	@Test
	public void cronometroZeradoTiraPontosEVidaEPassaARodada() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		Jogo.responde(quiz, true);
		String clube = Jogo.clubeNaTela(quiz), antes = Jogo.brasao(quiz);
		// After a right answer, 25 s leave at most 5 on the clock with lives untouched; 5 more
		// seconds time the round out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
		assertTrue(Integer.parseInt(texto(quiz, R.id.cronometro)) <= 5);
		assertEquals("3", texto(quiz, R.id.txtvida));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Jogo.espera(() -> Jogo.novaRodada(quiz, antes));
		// 100 − 35 = 65, one life lost, the clock back at 30, and the club stored as wrong.
		assertEquals("65", texto(quiz, R.id.textoPainel));
		assertEquals("2", texto(quiz, R.id.txtvida));
		assertEquals("30", texto(quiz, R.id.cronometro));
		assertEquals("N", Jogo.texto("SELECT acertou_errou FROM listagemjogo WHERE nome_clube = ?", clube));
	}

	@Test
	public void cronometroParaNaPausaENoDesistirEContinuaDepois() throws Exception {
		Jogo.menu(null);
		// Built with no intent, after the menu has prepared the database.
		ActivityController<MasterFormActivity> tela = Robolectric.buildActivity(MasterFormActivity.class).setup();
		MasterFormActivity quiz = tela.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		int restam = Integer.parseInt(texto(quiz, R.id.cronometro));
		// Ten paused seconds do not count: after resuming, 5 s take 5 off.
		tela.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		tela.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(String.valueOf(restam - 5), texto(quiz, R.id.cronometro));

		quiz.findViewById(R.id.btn5).performClick();
		AlertDialog dialogo = Jogo.esperaDialogo();
		// The clock also stands still while the quit prompt is open, and runs again after No.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(String.valueOf(restam - 10), texto(quiz, R.id.cronometro));
	}

	@Test
	public void pularDuasVezesPorJogo() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		// Each skip uses one of two, brings a new club and records no round, yet the stage counter
		// still advances to 2/7.
		for (String restam : new String[] { "1", "0" }) {
			String clube = Jogo.clubeNaTela(quiz);
			quiz.findViewById(R.id.btnsaltar).performClick();
			Jogo.espera(() -> !Jogo.clubeNaTela(quiz).equals(clube));
			assertEquals(restam, texto(quiz, R.id.txtsaltar));
		}
		assertEquals("0", Jogo.texto("SELECT COUNT(*) FROM listagemjogo"));
		assertEquals("2/7", texto(quiz, R.id.txtQuantidadeClasse));

		// A third skip only shows the refusal message.
		quiz.findViewById(R.id.btnsaltar).performClick();
		Jogo.esperaDialogo();
		assertEquals("Você não pode mais pular nesta etapa do jogo.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void detonarEscondeDoisNomesErrados() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		// With no bonus yet, the button leaves the counter at 0.
		quiz.findViewById(R.id.btndetonar).performClick();
		assertEquals("0", texto(quiz, R.id.txtdetonar));

		// Eight right answers earn one detonar.
		for (int i = 0; i < 8; i++)
			Jogo.responde(quiz, true);
		Jogo.espera(() -> texto(quiz, R.id.txtdetonar).equals("1"));

		// Sound is switched on so the effect played by detonar can be checked.
		quiz.findViewById(R.id.btn6).performClick();
		Jogo.espera(() -> quadro(quiz, R.id.btn6) == R.drawable.botaosound);
		Button certo = Jogo.botao(quiz, true);
		// Detonar hides exactly two wrong names, never the right one, and spends the bonus.
		quiz.findViewById(R.id.btndetonar).performClick();
		Jogo.espera(() -> texto(quiz, R.id.txtdetonar).equals("0"));
		int escondidos = 0;
		for (int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 })
			escondidos += quiz.findViewById(id).getVisibility() == View.INVISIBLE ? 1 : 0;
		assertEquals(2, escondidos);
		assertEquals(View.VISIBLE, certo.getVisibility());
		assertTrue(shadowOf(MasterFormActivity.vsm.soundPool).wasResourcePlayed(R.raw.ton));
	}

	@Test
	public void bonusDeDetonarVidaEEstrelasPorPontos() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		for (int acertos = 1; acertos <= 25; acertos++) {
			Jogo.responde(quiz, true);
			shadowOf(Looper.getMainLooper()).idle();
			// acertos / 8 by integer division: 1 at 8, 2 at 16, 3 at 24, since none is spent.
			assertEquals(String.valueOf(acertos / 8), texto(quiz, R.id.txtdetonar));
			// One star comes at 11 right answers and another at 22; the third is still empty at
			// 25.
			assertEquals(acertos >= 11 ? R.drawable.estrela : 0, fundo(quiz, R.id.estrela1));
			assertEquals(acertos >= 22 ? R.drawable.estrela : 0, fundo(quiz, R.id.estrela2));
			assertEquals(0, fundo(quiz, R.id.estrela3));
			// The 25th right answer adds a fourth life.
			assertEquals(acertos < 25 ? "3" : "4", texto(quiz, R.id.txtvida));
			if (acertos == 8)
				assertEquals("Parabéns! Você acaba de ganhar um bonus extra.", ShadowToast.getTextOfLatestToast());
		}
		assertEquals("Parabéns! Você acaba de ganhar outra vida.", ShadowToast.getTextOfLatestToast());
		// 25 right answers at 100 each, plus 250 more.
		assertEquals(2500 + 250, MasterFormActivity.placarJogo);
	}

	@Test
	public void somLigaEDesligaAMusicaEOsEfeitos() throws Exception {
		MasterFormActivity quiz = Jogo.jogar("Ana");
		// btn6 turns sound on; the private music player, read by reflection, is then playing.
		quiz.findViewById(R.id.btn6).performClick();
		Jogo.espera(() -> quadro(quiz, R.id.btn6) == R.drawable.botaosound);
		Field tema = MasterFormActivity.class.getDeclaredField("temasuspensejogo");
		tema.setAccessible(true);
		ShadowMediaPlayer musica = shadowOf((MediaPlayer) tema.get(quiz));
		assertEquals(ShadowMediaPlayer.State.STARTED, musica.getState());

		Jogo.responde(quiz, false);
		String clube = Jogo.clubeNaTela(quiz);
		quiz.findViewById(R.id.btnsaltar).performClick();
		Jogo.espera(() -> !Jogo.clubeNaTela(quiz).equals(clube));
		// The wrong answer and the skip play their effects through vsm's SoundPool.
		ShadowSoundPool efeitos = shadowOf(MasterFormActivity.vsm.soundPool);
		assertTrue(efeitos.wasResourcePlayed(R.raw.som_errou));
		assertTrue(efeitos.wasResourcePlayed(R.raw.saltar));

		// A second click switches sound off and pauses the music.
		quiz.findViewById(R.id.btn6).performClick();
		Jogo.espera(() -> quadro(quiz, R.id.btn6) == R.drawable.botaonotsound);
		assertEquals(ShadowMediaPlayer.State.PAUSED, musica.getState());
	}
}
