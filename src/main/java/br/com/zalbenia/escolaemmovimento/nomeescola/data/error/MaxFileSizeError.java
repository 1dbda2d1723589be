/*
 * DataException that reports an oversized file, using the code "ERROR_FILE", an empty message and
 * the error_max_file_size string resource.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import br.com.zalbenia.escolaemmovimento.integralapp.R;

public final class MaxFileSizeError extends DataException {

    public MaxFileSizeError () {
        super("ERROR_FILE", "", R.string.error_max_file_size);
    }

}
