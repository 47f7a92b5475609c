package br.com.evvonex.clubesbrasil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test helper: plays the user's and the device's part. */
class Jogo {

	/** Lets the main looper run, as the work of the app's threads reaches it, until the condition holds. */
	static void espera(BooleanSupplier condicao) throws InterruptedException {
		for (int i = 0; i < 500 && !condicao.getAsBoolean(); i++) {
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

	static TelaInicialActivity menu(Intent intent) {
		return Robolectric.buildActivity(TelaInicialActivity.class, intent).setup().get();
	}
}
