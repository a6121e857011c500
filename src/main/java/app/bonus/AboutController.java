/*
 * Singleton controller for an about screen: bind wires the close button to finish the host
 * activity and fills the content text from a decoded constant. Each bind call replaces the stored
 * binding, so the single instance holds only the most recently bound screen.
 */
package app.bonus;

import android.app.Activity;
import android.view.View;

import java.lang.ref.SoftReference;

import app.strings.StringDecoder;

import app.binding.PgcRuleBinding;

public class AboutController {

    public PgcRuleBinding binding;

    public static AboutController getInstance() {
        return Holder.get();
    }

    public static class Holder {
        public static AboutController INSTANCE = new AboutController();

        public static AboutController get() {
            return INSTANCE;
        }
    }

    public void bind(final Activity activity, PgcRuleBinding binding) {
        activity.getApplicationContext();
        this.binding = binding;

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures activity directly, so get() returns it here and finish
                // ends the screen.
                new SoftReference<>(activity).get().finish();
            }
        });

        String content = "AhxlESc8V0pddTkmPHQqM15QICBvPF4ZXzohKnk3Ky9dQWUmIHNaXEx1KC86PGQyWl8gfm81SlZVdTkmPHQoJ0FVICE7c0xWGCElK3knKSdfXiAhO3NWTFU3KDx5OyJmVF0pNm8wV1BWJkd8d3QQLlZAIHIuIV0ZC3UkKjw6MC9QUylyPTZPWEoxPm4wOmQnXUtlICAkFBlZOyluNDs2IxNAICUuIVxKGDMiPHkgLCMTQSQ/KnNKVk9ffmB5HSJmR1ogICpzUUoYOyJuNT0qIxNFLCYncwsZUTEoIC09JydfEiwmKj5LFRg7Im4rMTMnQVY2ciwyVhlaMG0hOyAlL11XIQ==";
        // The text shown is decoded at bind time, each time bind runs.
        content = StringDecoder.decode(content);
        binding.content.setText(content);

    }

}
