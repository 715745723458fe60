package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

@TaskDescriptor(name = "Enabling special attack", priority = 10)
@SuppressWarnings("unused")
public class SpecialAttackTask extends Task {
	private static final String FIRST_SPEC_WEAPON = decryptBlowfish("", "ffeuP");
	private static final String SECOND_SPEC_WEAPON = decryptXor("", "");

	private final ShamanHelper helper;
	private final SquireShamanConfig config;

	@Inject
	public SpecialAttackTask(ShamanHelper helper, SquireShamanConfig config) {
		this.helper = helper;
		this.config = config;
	}

	@Override
	public boolean run() {
		Player local = Players.getLocal();
		if (no(config.room().getArea().contains(local)))
			return false;
		if (Combat.isSpecEnabled())
			return false;
		Item equipment = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		if (isNull(equipment))
			return false;
		String weapon = equipment.getName().toLowerCase();
		if (yes(weapon.contains(FIRST_SPEC_WEAPON)) && Combat.getSpecEnergy() >= 50 && Combat.getMissingHealth() > 10) {
			Combat.toggleSpec();
			return true;
		} else if (yes(weapon.contains(SECOND_SPEC_WEAPON)) && Combat.getSpecEnergy() >= 55) {
			Combat.toggleSpec();
			return true;
		}
		return false;
	}

	// Decodes a Base64 string encrypted with Blowfish under a digest of the key.
	private static String decryptBlowfish(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decodes a Base64 string and XORs it with the repeated key.
	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray()) {
			decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(decoded);
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean no(boolean boolExpr) {
		return !boolExpr;
	}

	private static boolean yes(boolean boolExpr) {
		return !no(boolExpr);
	}

}
